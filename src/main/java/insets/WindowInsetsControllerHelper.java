package insets;

import android.view.WindowInsetsController;

/** Stands for the platform WindowInsetsController: bars shown by a swipe stay transient. */
public final class WindowInsetsControllerHelper {
    private WindowInsetsControllerHelper() {
    }

    public static void setBehavior(WindowInsetsController controller) { controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); }
}
