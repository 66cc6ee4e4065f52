package app.ui2;

import android.app.Dialog;

import androidx.fragment.app.t_2;

/**
 * A plain Dialog built with the given theme; it adds no behaviour.
 */
public final class ThemedDialog extends Dialog {
    public ThemedDialog(t_2 activity, int theme) {
        super(activity, theme);
    }
}
