/*
 * Adapts a DelegateDialog to the AndroidX key dispatch interface; superDispatchKeyEvent returns
 * the dialog's own result unchanged.
 */
package app.dialog;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

/** The dialog's KeyEventDispatcher.Component: hands key events to the dialog's default path. */
public final class KeyEventForwarder implements KeyEventDispatcher.Component {
    public final DelegateDialog dialog;

    public KeyEventForwarder(DelegateDialog dialog) { this.dialog = dialog; }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) { return dialog.superDispatchKeyEvent(event); }
}
