/*
 * Keeps the exit dialog's emoji in step with its rating bar: each rating change picks one of six
 * drawables and sets it on the binding's ivEmoji.
 */
package rating;

import com.willy.ratingbar.BaseRatingBar;

import app.viewbinding.ExitDialogBinding;

import arr.documentreadertwo.ui.popups.ExitDialogActivity;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * The exit dialog's rating listener (mode 3, the only one used): the emoji follows the number of stars.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    /**
     * Indexed by Math.round(rating), which rounds halves up: 0 stars shows ic_emoji_0, 2.5 shows
     * ic_emoji_3 and 5 shows ic_emoji_5.
     */
    private static final int[] EMOJIS = {R.drawable.ic_emoji_0, R.drawable.ic_emoji_1, R.drawable.ic_emoji_2,
            R.drawable.ic_emoji_3, R.drawable.ic_emoji_4, R.drawable.ic_emoji_5};

    public final int mode;
    public final ExitDialogActivity activity;

    public RatingChangeListener(int mode, ExitDialogActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ((ExitDialogBinding) activity.getBinding()).ivEmoji.setImageResource(EMOJIS[Math.round(rating)]);
    }
}
