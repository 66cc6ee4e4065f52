/*
 * Consumes the back key's release only while outside-touch cancelling is off, so back cannot
 * cancel the dialog then; other keys pass through.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
                               KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return !BindingDialogFragment.canceledOnTouchOutside;
        }
        return false;
    }
}
