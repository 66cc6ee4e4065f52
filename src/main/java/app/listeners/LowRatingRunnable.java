/*
 * Sets the exit dialog's rating bar to a fixed value when run: 1.0 in mode 0 and 4.0 in any other
 * mode. The value is written only when run, so a delayed post sets the bar at that later time. The
 * host must be an ExitDialogActivity whose binding is an ExitDialogBinding.
 */
package app.listeners;

import app.viewbinding.ExitDialogBinding;

import arr.documentreadertwo.ui.popups.ExitDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LowRatingRunnable implements Runnable {
    public final int mode;
    public final ExitDialogActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ExitDialogActivity dialogActivity = activity;
                Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
                ((ExitDialogBinding) dialogActivity.getBinding()).ratingBar.setRating(1.0f);
                return;
            default:
                ExitDialogActivity exitActivity = activity;
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                ((ExitDialogBinding) exitActivity.getBinding()).ratingBar.setRating(4.0f);
                return;
        }
    }

    public LowRatingRunnable(ExitDialogActivity exitDialogActivity, int mode) {
        this.mode = mode;
        this.activity = exitDialogActivity;
    }
}
