/*
 * Hand-written view binding for the consent screen, holding its root layout plus the continue and
 * privacy text views; getRoot returns the root for setContentView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The consent screen's root, continue button and privacy text.
 */
public final class ActivityStartBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvContinue;

    public final TextView tvPrivacy;

    /**
     * All three views come from the caller; nothing is looked up or null-checked here.
     */
    public ActivityStartBinding(ConstraintLayout rootView, TextView tvContinue, TextView tvPrivacy) {
        this.rootView = rootView;
        this.tvContinue = tvContinue;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
