/*
 * Window and display helpers for activities. The light and dark system UI setters choose an
 * InsetsController implementation by API level (30 and up, 26 and up, or older) and then apply an
 * appearance. The light one first turns decor fitting off so content draws behind the system bars
 * and resets the controller. The dark one turns fitting back on.
 */
package app.docs.support;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import app.view.walk.InsetsController;
import androidx.core.view.WindowCompat;

public final class WindowUtilsKt {

   public static void toggleOrientation(BaseActivity pActivity) {
      int orientation = pActivity.getRequestedOrientation();
      // In ActivityInfo, 0 is landscape and 1 is portrait; any other requested value, such as -1
      // for unspecified, also switches to landscape.
      pActivity.setRequestedOrientation(orientation == 0 ? 1 : 0);
   }

   public static final int dpToPx(int pValue) {
      // Uses the system display density: densityDpi 480 over 160 gives 3.0, so 16 dp becomes 48
      // px; the float division keeps densities such as 1.5, and roundToInt rounds the product.
      return MathKt.roundToInt((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT * pValue);
   }

   public static final void hideSystemBars(Window pWindow) {
      View decorView = pWindow.getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
      // From API 30, only the navigation bar is hidden and a swipe shows it for a while; older
      // versions set the legacy flag, which the system clears on the next touch.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController controller = decorView.getWindowInsetsController();
         if(controller != null) {
            controller.hide(WindowInsets.Type.navigationBars());
         }

         if(controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
         }

      } else {
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      }
   }

   public static final void setLightSystemUi(Window window, ConstraintLayout pContentView) {
      WindowCompat.setDecorFitsSystemWindows(window, false);

      InsetsController.BaseController controller;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         controller = new InsetsController.Api30Controller(window);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         controller = new InsetsController.Api26Controller(window, pContentView);
      } else {
         controller = new InsetsController.LegacyController(window, pContentView);
      }

      controller.reset();
      controller.setLightAppearance();
   }

   public static final void setDarkSystemUi(Window window, ConstraintLayout pContentView) {
      WindowCompat.setDecorFitsSystemWindows(window, true);

      InsetsController.BaseController controller;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         controller = new InsetsController.Api30Controller(window);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         controller = new InsetsController.Api26Controller(window, pContentView);
      } else {
         controller = new InsetsController.LegacyController(window, pContentView);
      }

      controller.setDarkAppearance();
   }
}
