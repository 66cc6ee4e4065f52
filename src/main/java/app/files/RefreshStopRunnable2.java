package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stops the refresh indicator; posted through runOnUiThread because it touches a view.
 */
public final class RefreshStopRunnable2 implements Runnable {
    public final SwipeRefreshLayout layout;

    public RefreshStopRunnable2(final SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
