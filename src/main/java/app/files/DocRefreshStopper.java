/*
 * Runnable that turns off a SwipeRefreshLayout spinner when run. The layout given at construction
 * is its only state.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Clears the refreshing state and must be run on the main thread.
 */
public final class DocRefreshStopper implements Runnable {
    public final SwipeRefreshLayout layout;

    public DocRefreshStopper(SwipeRefreshLayout pResetLayout) {
        this.layout = pResetLayout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
