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

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewAssetLoader.InternalStoragePathHandler;
import androidx.webkit.WebViewAssetLoader.PathHandler;

import java.io.File;
import java.util.ArrayList;

public final class LocalWebViewClient extends WebViewClientCompat {
   public final WebViewAssetLoader fileServer;

   /**
    * Serves files from filesDir/public under the "/public/" path prefix. This is the only rule
    * registered.
    */
   public LocalWebViewClient(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<Pair<String, PathHandler>> pathRules = new ArrayList<>();
      InternalStoragePathHandler handler = new InternalStoragePathHandler(context, new File(context.getFilesDir(), "public"));
      pathRules.add(new Pair<>("/public/", handler));

      WebViewAssetLoader.Builder rules = new WebViewAssetLoader.Builder();
      for(Pair<String, PathHandler> pair : pathRules) {
         String pathPrefix = pair.first;
         PathHandler responder = pair.second;
         rules.addPathHandler(pathPrefix, responder);
      }

      this.fileServer = rules.build();
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      Uri url = request.getUrl();
      // A rule matches https (plain http is not allowed) on the asset loader's authority when the
      // path starts with its prefix; the prefix is stripped, so "/public/a/b.png" is served from
      // filesDir/public/a/b.png. null lets the WebView load normally.
      return this.fileServer.shouldInterceptRequest(url);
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
         isMainFrame = true;
      } else {
         isMainFrame = false;
      }

      return isMainFrame;
   }
}
