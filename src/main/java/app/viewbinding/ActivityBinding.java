/*
 * Bundles the already-found views of one dialog layout so the dialog code can reach them by field.
 * It never inflates or looks anything up itself, because the caller passes each view in. getRoot
 * returns the scroll view passed first. The constructor fills every field once, and two pairs of
 * fields end up pointing at the same objects.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the create-PDF dialog (dialog_create_pdf): the name and password fields, the password
 * row and its toggle, Done and Cancel.
 */
public final class ActivityBinding implements ViewBinding {

    public final ScrollView rootView;

    public final TextInputEditText tietFileName;

    public final TextInputEditText tietPassword;

    public final TextInputLayout tilPassword;

    public final TextView tvCancel;

    public final TextView tvDone;

    public final TextView tvPassword;

    /** The same views under the names the password-row listener uses. */
    public final TextInputEditText etPassword;

    public final TextView tvPasswordToggle;

    public ActivityBinding(
            ScrollView rootView,
            TextInputEditText tietFileName,
            TextInputEditText tietPassword,
            TextInputLayout tilPassword,
            TextView tvCancel,
            TextView tvDone,
            TextView tvPassword) {
        this.rootView = rootView;
        this.tietFileName = tietFileName;
        this.tietPassword = tietPassword;
        this.tilPassword = tilPassword;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvPassword = tvPassword;
        // etPassword and tvPasswordToggle are not separate views: they get the same objects as
        // tietPassword and tvPassword, so a change made through either name affects one widget.
        this.etPassword = tietPassword;
        this.tvPasswordToggle = tvPassword;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
