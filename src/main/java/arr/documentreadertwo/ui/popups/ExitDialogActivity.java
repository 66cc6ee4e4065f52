/*
 * Exit screen with a rating bar. inflateBinding checks the layout's children and builds the
 * binding. setupViews reads whether the user has already rated and picks which buttons show, then
 * attaches the rating listener. bindListeners attaches the three button handlers, and
 * setupCallbacks schedules six timed runnables on the main thread. The prefsEditor field lazily
 * fetches a SharedPreferences.Editor through EditorProvider.
 */
package arr.documentreadertwo.ui.popups;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;

import app.viewbinding.ExitDialogBinding;

import app.listeners.ActivityClickListener;
import app.listeners.LowRatingRunnable;
import app.listeners.MidRatingRunnable;
import app.listeners.RatingCornerRunnable;

import app.permission.PopupClickListener;

import views.ViewUtils;

import rating.RatingChangeListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import word.office.documentreader.docxreader.officeviewer.R;

public final class ExitDialogActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.iv_corner;
        // id is set before each lookup, so the exception names the first child that is absent.
        ImageView ivCorner = ViewBindings.findChildViewById(view, R.id.iv_corner);
        if (ivCorner != null) {
            id = R.id.iv_emoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(view, R.id.iv_emoji);
            if (ivEmoji != null) {
                id = R.id.rating_bar;
                ScaleRatingBar ratingBar = ViewBindings.findChildViewById(view, R.id.rating_bar);
                if (ratingBar != null) {
                    id = R.id.tv_exit;
                    TextView tvExit = ViewBindings.findChildViewById(view, R.id.tv_exit);
                    if (tvExit != null) {
                        id = R.id.tv_rate_us;
                        TextView tvRateUs = ViewBindings.findChildViewById(view, R.id.tv_rate_us);
                        if (tvRateUs != null) {
                            id = R.id.tv_rate_us_only;
                            TextView tvRateUsOnly = ViewBindings.findChildViewById(view, R.id.tv_rate_us_only);
                            if (tvRateUsOnly != null) {
                                id = R.id.tv_sub_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title) != null) {
                                    id = R.id.tv_title;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                        // Subtitle and title only have to exist; the binding holds
                                        // the root, both images, the rating bar and the three text
                                        // buttons.
                                        return new ExitDialogBinding((ConstraintLayout) view, ivCorner, ivEmoji, ratingBar,
                                                tvExit, tvRateUs, tvRateUsOnly);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child ends here, with the remembered id's resource name in the
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupCallbacks() {
        // Six posts form a timeline 250 ms apart: the low, mid and corner runnables with index 0
        // fire at 250, 500 and 750 ms, then the same three with index 1 fire at 1000, 1250 and
        // 1500 ms. All post to the main looper, so they run on the UI thread in that order.
        new Handler(Looper.getMainLooper()).postDelayed(new LowRatingRunnable(this, 0), 250L);
        new Handler(Looper.getMainLooper()).postDelayed(new MidRatingRunnable(this, 0), 500L);
        new Handler(Looper.getMainLooper()).postDelayed(new RatingCornerRunnable(this, 0), 750L);
        new Handler(Looper.getMainLooper()).postDelayed(new LowRatingRunnable(this, 1), 1000L);
        new Handler(Looper.getMainLooper()).postDelayed(new MidRatingRunnable(this, 1), 1250L);
        new Handler(Looper.getMainLooper()).postDelayed(new RatingCornerRunnable(this, 1), 1500L);
    }

    /**
     * Rate us uses the ActivityClickListener from app.ui.callbacks, which takes the index first
     * and the activity second, unlike the app.listeners one used for Exit.
     */
    @Override
    public final void bindListeners() {
        ((ExitDialogBinding) getBinding()).tvRateUs.setOnClickListener(new app.ui.callbacks.ActivityClickListener(5, this));
        ((ExitDialogBinding) getBinding()).tvRateUsOnly.setOnClickListener(new PopupClickListener(this, 4));
        ((ExitDialogBinding) getBinding()).tvExit.setOnClickListener(new ActivityClickListener(this, 4));
    }

    @Override
    public final void setupViews() {
        final Bundle extras = this.getIntent().getExtras();
        // False when the intent has no extras or lacks the userRated key, so the default is the
        // unrated layout.
        final boolean userRated = extras != null && extras.getBoolean("userRated", false);
        // A rated user sees only the rate-us-only button. Otherwise Exit and Rate us show and
        // rate-us-only is hidden, so exactly one of the two button sets is visible.
        if (userRated) {
            final TextView tvExit = ((ExitDialogBinding) this.getBinding()).tvExit;
            ViewUtils.hide(tvExit);
            final TextView tvRateUs = ((ExitDialogBinding) this.getBinding()).tvRateUs;
            ViewUtils.hide(tvRateUs);
            final TextView tvRateUsOnly = ((ExitDialogBinding) this.getBinding()).tvRateUsOnly;
            ViewUtils.show(tvRateUsOnly);
        } else {
            final TextView tvExit = ((ExitDialogBinding) this.getBinding()).tvExit;
            ViewUtils.show(tvExit);
            final TextView tvRateUs = ((ExitDialogBinding) this.getBinding()).tvRateUs;
            ViewUtils.show(tvRateUs);
            final TextView tvRateUsOnly = ((ExitDialogBinding) this.getBinding()).tvRateUsOnly;
            ViewUtils.hide(tvRateUsOnly);
        }
        ((ExitDialogBinding) this.getBinding()).ratingBar.setOnRatingChangeListener(new RatingChangeListener(3, this));
    }

    /**
     * Resolved through EditorProvider on the first getValue; SYNCHRONIZED mode makes concurrent
     * first reads share one editor instance.
     */
    public final Lazy prefsEditor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EditorProvider(this));
}
