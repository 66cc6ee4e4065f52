/*
 * Binds the PDF viewer screen. inflate builds activity_pdf_viewer without a parent and checks the
 * app bar. It then looks up the content group, the included permission panel, the rotate button,
 * the PDF view, the loading bar and the toolbar, in that order. The binding is built only when
 * every lookup succeeds; otherwise a NullPointerException names the first absent id. getRoot and
 * getRootLayout return the same ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PdfViewerActivityBinding implements ViewBinding {

    public final Group gpContent;

    public final ImageView ivRotate;

    public final PDFView pdfView;

    public final LinearProgressIndicator progressLoading;

    public final MaterialToolbar toolbar;

    public final ConstraintLayout rootView;

    public final PermissionContentBinding ilPermissionContent;

    /**
     * Stores its arguments without checks, and only inflate guarantees they are non-null.
     */
    public PdfViewerActivityBinding(
        ConstraintLayout rootView,
        Group gpContent,
        PermissionContentBinding ilPermissionContent,
        ImageView ivRotate,
        PDFView pdfView,
        LinearProgressIndicator progressLoading,
        MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.gpContent = gpContent;
        this.ilPermissionContent = ilPermissionContent;
        this.ivRotate = ivRotate;
        this.pdfView = pdfView;
        this.progressLoading = progressLoading;
        this.toolbar = toolbar;
    }

    public static PdfViewerActivityBinding inflate(final LayoutInflater inflater) {
        // With a null parent, the root's layout params are dropped and attaching getRoot() is left
        // to the caller.
        View root = inflater.inflate(R.layout.activity_pdf_viewer, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.app_bar;
        // The app bar is only tested for presence and is not kept in a field.
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar) != null) {
            id = R.id.gp_content;
            Group gpContent = ViewBindings.findChildViewById(root, R.id.gp_content);
            if (gpContent != null) {
                id = R.id.il_permission_content;
                // A failing check inside PermissionContentBinding.bind throws its own
                // NullPointerException, naming an id from the included layout, before iv_rotate is
                // searched.
                View permissionView = ViewBindings.findChildViewById(root, R.id.il_permission_content);
                if (permissionView != null) {
                    PermissionContentBinding permissionContent = PermissionContentBinding.bind(permissionView);
                    id = R.id.iv_rotate;
                    ImageView ivRotate = ViewBindings.findChildViewById(root, R.id.iv_rotate);
                    if (ivRotate != null) {
                        id = R.id.pdfView;
                        PDFView pdfView = ViewBindings.findChildViewById(root, R.id.pdfView);
                        if (pdfView != null) {
                            id = R.id.progress_loading;
                            LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(root, R.id.progress_loading);
                            if (progressLoading != null) {
                                id = R.id.tool_bar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.tool_bar);
                                if (toolbar != null) {
                                    // The root cast assumes activity_pdf_viewer has a
                                    // ConstraintLayout top element.
                                    return new PdfViewerActivityBinding((ConstraintLayout) root,
                                        gpContent,
                                        permissionContent,
                                        ivRotate,
                                        pdfView,
                                        progressLoading,
                                        toolbar
                                        );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if pdfView is missing, id is R.id.pdfView, the message names that resource,
        // and progress_loading and tool_bar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
