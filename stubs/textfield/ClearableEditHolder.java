// Stand-in for Material's clear-text end-icon delegate (material keeps it package-private): the field of a
// TextInputLayout whose end icon clears it, and the layout's icon refresh after clearing.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearableEditHolder {
    public final TextInputLayout textInputLayout;
    public final EditText editText;

    public ClearableEditHolder(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.editText = textInputLayout.getEditText();
    }

    public void notifyCleared() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
