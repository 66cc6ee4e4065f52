/*
 * Wraps one SwipeRefreshLayout in a Runnable whose run turns its refresh indicator off; the layout
 * is fixed at construction.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Clears the refreshing state of the given layout. It runs on the UI thread when posted by
 * XlsRefreshAction.
 */
public final class XlsRefreshStopper implements Runnable {
    public final SwipeRefreshLayout layout;

    public XlsRefreshStopper(final SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
