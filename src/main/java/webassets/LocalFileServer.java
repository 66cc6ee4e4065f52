/*
 * Describes how a WebView is served local files: a list of path rules, each pairing a path with a
 * responder. InternalHandler is the one responder here, and it passes each requested path to an
 * InternalStoragePathHandler built for one directory.
 */
package webassets;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import java.io.File;
import java.util.List;

/**
 * Stands for androidx.webkit.WebViewAssetLoader: the path rules (its PathMatchers) that serve local files to a
 * WebView. Each rule holds the loader's default domain and leaves plain http off, as the loader's builder does.
 */
public class LocalFileServer {
    public final List<PathRule> rules;

    /**
     * Keeps the caller's list itself, so later changes to that list show through rules.
     */
    public LocalFileServer(List<PathRule> rules) { this.rules = rules; }

    /** Stands for WebViewAssetLoader.PathHandler. */
    public interface PathResponder {
        WebResourceResponse respond(String path);
    }

    /** Stands for WebViewAssetLoader.InternalStoragePathHandler. */
    public static class InternalHandler implements PathResponder {
        public final WebViewAssetLoader.InternalStoragePathHandler handler;

        public InternalHandler(Context context, File directory) { this.handler = new WebViewAssetLoader.InternalStoragePathHandler(context, directory); }

        @Override
        public WebResourceResponse respond(String path) { return handler.handle(path); }
    }

    /** Stands for WebViewAssetLoader.PathMatcher. */
    public static class PathRule {
        /**
         * Every rule gets these two values; only path and handler vary.
         */
        public final boolean httpEnabled = false;
        public final String authority = WebViewAssetLoader.DEFAULT_DOMAIN;
        public final String path;
        public final PathResponder handler;

        public PathRule(String path, PathResponder handler) {
            this.path = path;
            this.handler = handler;
        }
    }
}
