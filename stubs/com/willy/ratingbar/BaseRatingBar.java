// Stand-in for com.willy.ratingbar.BaseRatingBar (simpleratingbar, served by no registry here):
// a row of star views; a tap on a star sets the rating to its number and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * The star count is always five, unlike simpleratingbar, which takes it from srb_numStars or
     * setNumStars.
     */
    private static final int STAR_COUNT = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            View star = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            star.setLayoutParams(params);
            final int number = i + 1;
            star.setOnClickListener(v -> setRating(number, true));
            addView(star);
        }
        setRating(0f);
    }

    public float getRating() {
        return rating;
    }

    public int getNumStars() {
        return STAR_COUNT;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(STAR_COUNT, value));
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // A fractional rating fills whole dots: 2.5 colours dots 0 to 2, since each index is
            // below 2.5, where the library can draw part of a star.
            shape.setColor(i < rating ? 0xFFFFC107 : 0xFFBDBDBD);
            getChildAt(i).setBackground(shape);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
