/*
 * Holds a ConstraintLayout root and its Lottie animation view, both supplied by the caller because
 * this class has no inflate or bind method.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationBinding implements ViewBinding {

    public final LottieAnimationView animLoading;

    public final ConstraintLayout rootView;

    public LottieAnimationBinding(ConstraintLayout rootView, LottieAnimationView animLoading) {
        this.rootView = rootView;
        this.animLoading = animLoading;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
