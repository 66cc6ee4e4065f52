/*
 * Binds the document viewer screen. inflate builds activity_doc_viewer without a parent, walks the
 * child ids in a fixed order, and creates the binding only when every one is found. The included
 * permission panel is bound in turn through PermissionContentBinding.bind, so a gap inside that
 * include fails there with its own message. One horizontal scroll view is exposed under two
 * fields, and getRoot and getRootLayout return the same ConstraintLayout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import word.office.documentreader.docxreader.officeviewer.R;

public final class DocViewerActivityBinding implements ViewBinding {

    public final Chip chip;

    public final Group gpContent;

    public final ImageView ivRotate;

    public final LinearLayout llContent;

    public final HorizontalScrollView scrollView;

    /** The cell-text bar, under the name the spreadsheet dark mode uses. */
    public final HorizontalScrollView layoutContainer;

    public final MaterialToolbar toolbar;

    public final TextView tvCellContent;

    public final View view1;

    public final ConstraintLayout rootView;

    /**
     * Child binding for the included permission panel, whose root is the view found under
     * il_permission_content and not this screen's root.
     */
    public final PermissionContentBinding ilPermissionContent;

    /**
     * Stores its arguments without null checks, and only the inflate path guarantees each one is
     * non-null.
     */
    public DocViewerActivityBinding(
        ConstraintLayout rootView,
        Chip chip,
        Group gpContent,
        PermissionContentBinding ilPermissionContent,
        ImageView ivRotate,
        LinearLayout llContent,
        HorizontalScrollView scrollView,
        MaterialToolbar toolbar,
        TextView tvCellContent,
        View view1) {
        this.rootView = rootView;
        this.chip = chip;
        this.gpContent = gpContent;
        this.ilPermissionContent = ilPermissionContent;
        this.ivRotate = ivRotate;
        this.llContent = llContent;
        this.scrollView = scrollView;
        // Both fields hold the one instance from the scroll_view lookup, so changes made through
        // either affect the same view.
        this.layoutContainer = scrollView;
        this.toolbar = toolbar;
        this.tvCellContent = tvCellContent;
        this.view1 = view1;
    }

    public static DocViewerActivityBinding inflate(final LayoutInflater inflater) {
        // A null parent drops the root's layout params, and the caller must set getRoot() as
        // content or attach it.
        View root = inflater.inflate(R.layout.activity_doc_viewer, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.app_bar;
        // The app bar and the gl_1 guideline are tested for presence only and are not stored.
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar) != null) {
            id = R.id.chip_toast;
            Chip chip = ViewBindings.findChildViewById(root, R.id.chip_toast);
            if (chip != null) {
                id = R.id.gl_1;
                if ((Guideline) ViewBindings.findChildViewById(root, R.id.gl_1) != null) {
                    id = R.id.gp_content;
                    Group group = ViewBindings.findChildViewById(root, R.id.gp_content);
                    if (group != null) {
                        id = R.id.il_permission_content;
                        // The view found here goes to PermissionContentBinding.bind, which casts
                        // it to ConstraintLayout and checks its own children. A failure there
                        // throws before iv_rotate and the later ids are looked up.
                        View permissionView = ViewBindings.findChildViewById(root, R.id.il_permission_content);
                        if (permissionView != null) {
                            PermissionContentBinding permissionContent = PermissionContentBinding.bind(permissionView);
                            id = R.id.iv_rotate;
                            ImageView ivRotate = ViewBindings.findChildViewById(root, R.id.iv_rotate);
                            if (ivRotate != null) {
                                id = R.id.ll_content;
                                LinearLayout llContent = ViewBindings.findChildViewById(root, R.id.ll_content);
                                if (llContent != null) {
                                    id = R.id.scroll_view;
                                    HorizontalScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scroll_view);
                                    if (scrollView != null) {
                                        id = R.id.tool_bar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.tool_bar);
                                        if (toolbar != null) {
                                            id = R.id.tv_cell_content;
                                            TextView tvCellContent = ViewBindings.findChildViewById(root, R.id.tv_cell_content);
                                            if (tvCellContent != null) {
                                                id = R.id.view1;
                                                // Any View type passes this check.
                                                View viewSeparator = ViewBindings.findChildViewById(root, R.id.view1);
                                                if (viewSeparator != null) {
                                                    // The root cast assumes activity_doc_viewer's top
                                                    // element is a ConstraintLayout.
                                                    return new DocViewerActivityBinding((ConstraintLayout) root,
                                                            chip,
                                                            group,
                                                            permissionContent,
                                                            ivRotate,
                                                            llContent,
                                                            scrollView,
                                                            toolbar,
                                                            tvCellContent,
                                                            viewSeparator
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
            }
        }
        // id names the first missing view. For example, if chip_toast is absent, id was set to
        // R.id.chip_toast just before that lookup, so the message carries that resource name and
        // no later id is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as getRoot, already typed as ConstraintLayout so callers need no
     * cast.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
