/*
 * Groups the exit dialog's root, two images, a rating bar and three text views under typed final
 * fields. No view is searched for here: the constructor only stores the references given to it, so
 * each must already come from the same inflated layout. getRoot returns the constraint layout
 * passed first.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds the views of dialog_exit that ExitDialogActivity uses; the activity looks them up itself.
 */
public final class ExitDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivCorner;
    public final ImageView ivEmoji;
    public final ScaleRatingBar ratingBar;
    public final TextView tvExit;
    public final TextView tvRateUs;
    public final TextView tvRateUsOnly;

    public ExitDialogBinding(ConstraintLayout rootView, ImageView ivCorner, ImageView ivEmoji, ScaleRatingBar ratingBar,
            TextView tvExit, TextView tvRateUs, TextView tvRateUsOnly) {
        this.rootView = rootView;
        this.ivCorner = ivCorner;
        this.ivEmoji = ivEmoji;
        this.ratingBar = ratingBar;
        this.tvExit = tvExit;
        this.tvRateUs = tvRateUs;
        this.tvRateUsOnly = tvRateUsOnly;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
