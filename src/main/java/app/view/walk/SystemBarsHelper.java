package app.view.walk;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Stands for androidx.core.view.WindowCompat: whether the decor view fits the system windows. */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    public static void setDarkMode(Window window, boolean decorFitsSystemWindows) { WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows); }
}
