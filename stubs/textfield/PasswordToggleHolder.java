// Stand-in for Material's password-toggle end-icon delegate (material keeps it package-private): the password
// field of a TextInputLayout and the layout's icon refresh after the mask is toggled.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleHolder {
    public final TextInputLayout textInputLayout;
    public final EditText passwordView;

    public PasswordToggleHolder(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.passwordView = textInputLayout.getEditText();
    }

    public void onToggle() {
        // Only refreshes the icon; Material's toggle also switches the field's password mask.
        textInputLayout.refreshEndIconDrawableState();
    }
}
