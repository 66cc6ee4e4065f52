/*
 * Wraps one WindowInsetsControllerCompat per window so callers can change system-bar visibility
 * and swipe behaviour through three methods. BaseController builds the compat controller from a
 * window and a view and keeps it in a public final field. The three subclasses only choose which
 * view is passed: Api30Controller always uses the window's decor view, and the others take the
 * caller's view.
 */
package app.view.walk;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stands for androidx.core.view.WindowInsetsControllerCompat and its implementations by API level (Impl30, Impl26,
 * Impl20): reset makes swiped-in bars transient, the light appearance hides the system bars, the dark one shows them.
 */
public final class InsetsController {
    /**
     * Holds only nested types, and the private constructor keeps the outer class from being
     * instantiated.
     */
    private InsetsController() {
    }

    public static class BaseController {
        public final WindowInsetsControllerCompat controller;

        BaseController(Window window, View view) { this.controller = new WindowInsetsControllerCompat(window, view); }

        public void reset() { controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); }

        public void setLightAppearance() { controller.hide(WindowInsetsCompat.Type.systemBars()); }

        public void setDarkAppearance() { controller.show(WindowInsetsCompat.Type.systemBars()); }
    }

    public static class Api30Controller extends BaseController {
        public Api30Controller(Window window) { super(window, window.getDecorView()); }
    }

    public static class Api26Controller extends BaseController {
        public Api26Controller(Window window, View view) { super(window, view); }
    }

    public static class LegacyController extends BaseController {
        public LegacyController(Window window, View view) { super(window, view); }
    }
}
