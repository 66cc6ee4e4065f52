/*
 * Holds static style settings for the app's toasts. Null colours, drawable and typeface, and -1
 * sizes, mean not set; tintIcon starts on and hideIcon starts off.
 */
package config;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Style of the app's toasts (DocHelper's showAdtToast); set once by the application. -1 keeps a size as laid out. */
public final class AdtToastConfig {

    /**
     * No instances; every setting is read statically.
     */
    private AdtToastConfig() {
    }

    public static Integer textColor = null;
    public static Integer backgroundColor = null;
    public static Drawable backgroundDrawable = null;
    public static Typeface typeface = null;
    public static int textSize = -1;
    public static int iconSize = -1;
    public static boolean tintIcon = true;
    public static boolean hideIcon = false;
}
