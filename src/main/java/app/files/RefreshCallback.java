package app.files;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshCallback extends Lambda implements Function0 {
    public final FilesFragment fragment;
    public final SwipeRefreshLayout layout;

    public RefreshCallback(FilesFragment fragment, SwipeRefreshLayout swipeRefreshLayout) {
        super(0);
        this.fragment = fragment;
        this.layout = swipeRefreshLayout;
    }

    /**
     * The spinner stop is posted with runOnUiThread, so it runs on the UI thread whichever thread
     * calls invoke(). Nothing is posted when getActivity() returns null.
     */
    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            RefreshStopRunnable runnable = new RefreshStopRunnable(this.layout);
            activity.runOnUiThread(runnable);
        }
        return Unit.INSTANCE;
    }
}
