/*
 * Inflates the delete confirmation layout and binds its two buttons, failing at once when the
 * layout lacks one.
 */
package word.office.documentreader.docxreader.officeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * Holds the views of dialog_delete, the delete confirmation.
 */
public final class DialogDeleteBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView tvCancel;
    public final TextView tvDelete;

    public DialogDeleteBinding(ConstraintLayout rootView, TextView tvCancel, TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    public static DialogDeleteBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and left unattached; the caller attaches rootView itself.
        View root = inflater.inflate(R.layout.dialog_delete, null, false);
        // id always holds the lookup that is running, so the exception names the missing view.
        // With tv_cancel present and tv_delete absent, the message names tv_delete.
        int id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(root, id);
        if (tvCancel != null) {
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(root, id);
            if (tvDelete != null) {
                // The root is cast to ConstraintLayout, so the layout's top view must be one.
                return new DialogDeleteBinding((ConstraintLayout) root, tvCancel, tvDelete);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
