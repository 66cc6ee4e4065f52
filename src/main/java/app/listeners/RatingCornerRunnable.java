/*
 * When run, mode 0 sets the exit dialog's rating bar to 3.0, the value between those set by
 * LowRatingRunnable and MidRatingRunnable. Any other mode makes the corner image visible instead.
 */
package app.listeners;

import android.widget.ImageView;

import app.viewbinding.ExitDialogBinding;
import views.ViewUtils;

import arr.documentreadertwo.ui.popups.ExitDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingCornerRunnable implements Runnable {
    /**
     * 0 sets the rating; any other value reveals ivCorner, so the two modes touch different views.
     */
    public final int mode;
    public final ExitDialogActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ExitDialogActivity dialogActivity = activity;
                Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
                ((ExitDialogBinding) dialogActivity.getBinding()).ratingBar.setRating(3.0f);
                return;
            default:
                ExitDialogActivity exitActivity = activity;
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                ImageView ivCorner = ((ExitDialogBinding) exitActivity.getBinding()).ivCorner;
                Intrinsics.checkNotNullExpressionValue(ivCorner, "binding.ivCorner");
                ViewUtils.show(ivCorner);
                return;
        }
    }

    public RatingCornerRunnable(ExitDialogActivity exitDialogActivity, int mode) {
        this.mode = mode;
        this.activity = exitDialogActivity;
    }
}
