/*
 * Runs the shared dismissAction whenever a dialog using it is cancelled.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        BindingDialogFragment.dismissAction.invoke();
    }
}
