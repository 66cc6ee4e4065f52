package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Clears the refreshing state of the given layout. It runs on the UI thread when posted by
 * FileBrowserStopRefresh.
 */
public final class BrowserStopRefreshRunnable implements Runnable {
    public final SwipeRefreshLayout layout;

    public BrowserStopRefreshRunnable(final SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
