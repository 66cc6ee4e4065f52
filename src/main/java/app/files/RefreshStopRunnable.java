/*
 * Stops the layout's refresh spinner; RefreshCallback posts it with runOnUiThread.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshStopRunnable implements Runnable {
	public final SwipeRefreshLayout layout;

	public RefreshStopRunnable(SwipeRefreshLayout swipeRefreshLayout) {
		this.layout = swipeRefreshLayout;
	}

	@Override
	public final void run() {
		this.layout.setRefreshing(false);
	}
}
