/*
 * Animation listener that shows its view when an animation starts and, depending on mode, may hide
 * it at the end; the only constructor stores a CoordinatorLayout with mode 1.
 */
package app.docs.support;

import android.view.View;
import android.view.animation.Animation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
   public final View view;
   // Mode 2 hides the view once the animation ends.
   public final int mode;

   public VisibilityAnimationListener(CoordinatorLayout pView) {
      this.mode = 1;
      this.view = pView;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      if (this.mode != 2) {
         return;
      }

      // INVISIBLE keeps the view's layout space, unlike GONE.
      this.view.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {

   }

   @Override
   public void onAnimationStart(Animation animation) {
      this.view.setVisibility(View.VISIBLE);
   }
}
