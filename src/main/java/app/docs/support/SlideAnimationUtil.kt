/*
 * Gives Java and Kotlin one static call that plays a 300 ms vertical slide on a view, with no
 * horizontal movement.
 */
package app.docs.support

import android.view.View
import android.view.animation.TranslateAnimation

/** The popups' entry animation: the view slides up from below its own height. */
object SlideAnimationUtil {
    @JvmStatic
    fun animateSlideIn(view: View) {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 300L
        view.startAnimation(animation)
    }
}
