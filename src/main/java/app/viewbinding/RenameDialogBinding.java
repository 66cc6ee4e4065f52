/*
 * Bundles the rename dialog's root, text input, Cancel, Done and caution text. Unlike the other
 * dialog bindings, its fields drop the type prefixes and are named editText, cancel, caution and
 * done. The constructor only stores what it receives, and getRoot returns the root layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of dialog_rename that RenameActivity uses; the activity looks them up itself.
 */
public final class RenameDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextInputEditText editText;
    public final TextView cancel;
    public final TextView caution;
    public final TextView done;

    public RenameDialogBinding(ConstraintLayout rootView, TextInputEditText editText, TextView cancel, TextView caution,
            TextView done) {
        this.rootView = rootView;
        this.editText = editText;
        this.cancel = cancel;
        this.caution = caution;
        this.done = done;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
