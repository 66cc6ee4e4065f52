/*
 * Hand-written view binding for the splash screen, holding its root layout and Lottie star
 * animation; getRoot returns the root for setContentView.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

/**
 * The splash screen's root and its star animation.
 */
public final class ActivitySplashBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LottieAnimationView animViewStars;

    /**
     * Both views come from the caller; nothing is looked up or null-checked here.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView animViewStars) {
        this.rootView = rootView;
        this.animViewStars = animViewStars;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
