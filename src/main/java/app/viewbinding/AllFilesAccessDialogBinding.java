/*
 * Binds the all-files-access permission dialog. inflate builds dialog_all_files_access_permission
 * with no parent, checks each expected child in a fixed order, and keeps only the allow and later
 * text views plus the root. Each id is recorded before its lookup, so a missing view ends in a
 * NullPointerException that names the first absent id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class AllFilesAccessDialogBinding implements ViewBinding {

    public final TextView tvAllow;

    public final ConstraintLayout rootView;

    public final TextView tvLater;

    public AllFilesAccessDialogBinding(ConstraintLayout rootView, TextView tvAllow, TextView tvLater) {
        this.rootView = rootView;
        this.tvAllow = tvAllow;
        this.tvLater = tvLater;
    }

    /**
     * With a null parent and attachToRoot false, root layout params are not applied, and the
     * caller must attach getRoot() to a window or container itself.
     */
    public static AllFilesAccessDialogBinding inflate(final LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_all_files_access_permission, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.gl_1;
        // The guideline, hand image, description, hint, permission, title and bottom views are
        // checked for presence only and not kept, so removing a check lets a layout without that
        // view bind.
        if ((Guideline) ViewBindings.findChildViewById(root, R.id.gl_1) != null) {
            id = R.id.iv_hand;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_hand) != null) {
                id = R.id.tv_allow;
                TextView tvAllow = ViewBindings.findChildViewById(root, R.id.tv_allow);
                if (tvAllow != null) {
                    id = R.id.tv_description;
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_description) != null) {
                        id = R.id.tv_hint;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_hint) != null) {
                            id = R.id.tv_later;
                            TextView tvLater = ViewBindings.findChildViewById(root, R.id.tv_later);
                            if (tvLater != null) {
                                id = R.id.tv_permission;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.tv_permission) != null) {
                                    id = R.id.tv_title;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title) != null) {
                                        id = R.id.view_btm;
                                        if (ViewBindings.findChildViewById(root, R.id.view_btm) != null) {
                                            // The cast assumes the layout's top element is a
                                            // ConstraintLayout, and any other root type throws
                                            // ClassCastException here.
                                            return new AllFilesAccessDialogBinding((ConstraintLayout) root,
                                                    tvAllow,
                                                    tvLater
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, a layout without tv_later leaves
        // id at R.id.tv_later, so the message names that resource and the later ids are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
