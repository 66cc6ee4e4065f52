/*
 * Completion callback that TabRefreshListener builds in mode 3 and hands to the storage loader.
 * Invoking it posts a PdfRefreshStopper for the captured layout, so the caller may be on any
 * thread.
 */
package app.files;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View calls must run on the UI thread, so the stop is posted there. Nothing is posted once the
 * fragment is detached.
 */
public final class PdfRefreshAction extends Lambda implements Function0 {
    public final PdfFilesFragment fragment;
    public final SwipeRefreshLayout layout;

    public PdfRefreshAction(PdfFilesFragment fragment, SwipeRefreshLayout layout) {
        super(0);
        this.fragment = fragment;
        this.layout    = layout;
    }

    @Override
    public final Object invoke() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PdfRefreshStopper(layout));
        }
        // Unit is the Function0 result the Kotlin caller expects; it carries no data.
        return Unit.INSTANCE;
    }
}
