/*
 * Plain Dialog built on a FragmentActivity with the given theme resource id.
 */
package app.ui2;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class ThemedDialog extends Dialog {
    public ThemedDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
    }
}
