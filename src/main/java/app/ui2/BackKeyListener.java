package app.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final BindingDialogFragment fragment;

    public BackKeyListener(BindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back runs the dismiss action and closes the fragment only while cancelling is allowed.
        // Returning true consumes the key, so while cancelling is off the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && BindingDialogFragment.canceledOnTouchOutside) {
            BindingDialogFragment.dismissAction.invoke();
            this.fragment.dismiss();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
