/*
 * Runnable that holds one SwipeRefreshLayout and turns its spinner off; PptRefreshAction creates a
 * new one on every invocation.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stops the refresh indicator; posted through runOnUiThread because it touches a view.
 */
public final class PptRefreshStopper implements Runnable {
    public final SwipeRefreshLayout layout;

    public PptRefreshStopper(final SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
