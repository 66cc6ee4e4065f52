/*
 * Builds a no-argument function that, when invoked, hands a new TxtRefreshStopper for the stored
 * layout to the fragment's activity, so the swipe indicator is cleared on the UI thread. The
 * fragment and layout are fixed at construction and only read afterwards.
 */
package app.files;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Stops the refresh indicator on the UI thread. If the fragment has no activity, nothing is posted
 * and the indicator keeps spinning.
 */
public final class TxtRefreshAction extends Lambda implements Function0 {
    public final TxtFilesFragment fragment;
    public final SwipeRefreshLayout layout;

    @Override
    public final Object invoke() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Views must be changed on the UI thread. runOnUiThread runs the action at once when
            // already there.
            activity.runOnUiThread(new TxtRefreshStopper(layout));
        }
        return Unit.INSTANCE;
    }

    public TxtRefreshAction(final TxtFilesFragment fragment, final SwipeRefreshLayout layout) {
        // The 0 given to Lambda is its arity, which matches the no-argument invoke.
        super(0);
        this.fragment = fragment;
        this.layout = layout;
    }
}
