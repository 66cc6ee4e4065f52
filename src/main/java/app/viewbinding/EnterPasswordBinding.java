/*
 * Carries the root, the password field, Cancel, Done and the caution text of a password prompt as
 * final fields. It does no lookup of its own: the caller supplies each view, and getRoot simply
 * returns the constraint layout passed first. A wrong or null argument therefore shows up only
 * where that field is used.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of dialog_enter_password that EnterPasswordActivity uses; the activity looks them up itself.
 */
public final class EnterPasswordBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextInputEditText tietFilePassword;

    public final TextView tvCancel;

    public final TextView tvCaution;

    public final TextView tvDone;

    public EnterPasswordBinding(ConstraintLayout rootView, TextInputEditText tietFilePassword, TextView tvCancel,
            TextView tvCaution, TextView tvDone) {
        this.rootView = rootView;
        this.tietFilePassword = tietFilePassword;
        this.tvCancel = tvCancel;
        this.tvCaution = tvCaution;
        this.tvDone = tvDone;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
