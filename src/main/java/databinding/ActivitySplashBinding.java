package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The splash screen's root and its star animation.
 */
public final class ActivitySplashBinding implements u1.a_2 {

    public final ConstraintLayout rootView;

    public final LottieAnimationView animViewStars;

    public ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView animViewStars) {
        this.rootView = rootView;
        this.animViewStars = animViewStars;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
