/*
 * Enabled back-press handler with an empty body, so registering it swallows back presses.
 */
package arr.documentreadertwo.ui.popups;

import androidx.activity.OnBackPressedCallback;

public final class CloseCallback extends OnBackPressedCallback {
    public CloseCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
