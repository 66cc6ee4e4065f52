/*
 * Binds an already inflated permission panel; the viewer and tab-screen inflaters call it on the
 * view found under il_permission_content. bind checks the panel's children in a fixed order and
 * keeps only the go-to-settings text view, which is then stored under four field names.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PermissionContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvGoSettings;

    /** The settings button under the names the viewers use. */
    public final TextView button;
    public final TextView btnAllow;
    public final TextView permissionButton;

    public PermissionContentBinding(
            ConstraintLayout rootView,
            TextView tvGoSettings) {
        this.rootView = rootView;
        this.tvGoSettings = tvGoSettings;
        this.button = tvGoSettings;
        this.btnAllow = tvGoSettings;
        this.permissionButton = tvGoSettings;
    }

    public static PermissionContentBinding bind(final View view) {
        // The cast runs before any lookup, so a view that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view message.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.gl_1;
        // Lookups search view's own subtree, and the guideline, the image and the two titles are
        // checked but not kept.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.gl_1) != null) {
            id = R.id.iv_permission;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_permission) != null) {
                id = R.id.tv_go_settings;
                TextView tvGoSettings = ViewBindings.findChildViewById(view, R.id.tv_go_settings);
                if (tvGoSettings != null) {
                    id = R.id.tv_sub_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title) != null) {
                        id = R.id.tv_title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                            return new PermissionContentBinding(layout,
                                    tvGoSettings
                            );
                        }
                    }
                }
            }
        }
        // The resource name comes from view's resources. For example, an absent tv_sub_title
        // leaves id at R.id.tv_sub_title, and tv_title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
