/*
 * Runnable that RefreshOnUi posts to the activity's UI thread. Running it calls
 * setRefreshing(false) on the layout given at construction.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Turns off the refresh spinner; post it to the main thread, since it touches a view.
 */
public final class OthersRefreshStopper implements Runnable {
    public final SwipeRefreshLayout layout;

    public OthersRefreshStopper(SwipeRefreshLayout pResetLayout) {
        this.layout = pResetLayout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }
}
