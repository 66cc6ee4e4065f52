/*
 * WebView client that answers requests from app files and sends main-frame navigations to other
 * apps. The constructor builds one rule, which maps the /public/ prefix to a handler over the
 * public folder in the app's files directory, and wraps the rules in a LocalFileServer.
 * shouldInterceptRequest walks those rules in order and returns the first non-null response, or
 * null so the WebView loads the request itself.
 */
package app.docs.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import androidx.core.util.Pair;

import webassets.LocalFileServer;
import webassets.LocalFileServer.InternalHandler;
import webassets.LocalFileServer.PathResponder;
import webassets.LocalFileServer.PathRule;

import java.io.File;
import java.util.ArrayList;

public final class LocalWebViewClient extends WebViewClientCompat {
   public final LocalFileServer fileServer;

   public LocalWebViewClient(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<Pair> pathRules = new ArrayList<>();
      InternalHandler handler = new InternalHandler(context, new File(context.getFilesDir(), "public"));
      pathRules.add(new Pair("/public/", handler));

      ArrayList<PathRule> rules = new ArrayList<>();
      for(Pair pair : pathRules) {
         String pathPrefix = (String)pair.first;
         PathResponder responder = (PathResponder)pair.second;
         rules.add(new PathRule(pathPrefix, responder));
      }

      this.fileServer = new LocalFileServer(rules);
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      Uri url = request.getUrl();
      WebResourceResponse result = null;

      for(PathRule rule : this.fileServer.rules) {
         boolean isHttp = url.getScheme().equals("http");
         String pathPrefix = rule.path;
         PathResponder responder = null;
         // A rule applies only to http or https requests with its own authority and path prefix;
         // plain http also needs the rule's httpEnabled flag.
         if((!isHttp || rule.httpEnabled) && (url.getScheme().equals("http") || url.getScheme().equals("https"))
               && url.getAuthority().equals(rule.authority) && url.getPath().startsWith(pathPrefix)) {
            responder = rule.handler;
         }

         if(responder == null) {
            continue;
         }

         // The prefix is removed before the responder sees the path, e.g. /public/img/a.png
         // becomes img/a.png; replaceFirst reads the prefix as a regular expression. A null
         // response moves on to the next rule.
         result = responder.respond(url.getPath().replaceFirst(pathPrefix, ""));
         if(result != null) {
            return result;
         }
      }

      return null;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      boolean isMainFrame;
      // Main frame navigations are handed to an external app.
      if(request.isForMainFrame()) {
         try {
            view.getContext().startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
         } catch (Exception e) {
            AppLog.INSTANCE.logError(e);
         }
         // Returning true stops the WebView from loading the url, even when no app accepted the
         // intent; subframe loads return false and proceed.
         isMainFrame = true;
      } else {
         isMainFrame = false;
      }

      return isMainFrame;
   }
}
