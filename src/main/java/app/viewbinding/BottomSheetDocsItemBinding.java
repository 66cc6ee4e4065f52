/*
 * Inflates the options-sheet layout and returns its root plus twelve child views as typed fields.
 * inflate is the only factory: it inflates without a parent, resolves each id in a fixed array
 * order and fails on the first id that is absent. The constructor then just stores what it is
 * given, and getRoot returns the coordinator layout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * Holds the views of bottom_sheet_docs_item, the document's options sheet.
 */
public final class BottomSheetDocsItemBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final FrameLayout contentFrame;
    public final View dimView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvShare;
    public final TextView tvDrive;
    public final TextView tvPrint;
    public final TextView tvBookmark;
    public final TextView tvRename;
    public final TextView tvDelete;
    public final TextView tvDetails;

    public BottomSheetDocsItemBinding(CoordinatorLayout rootView, FrameLayout contentFrame, View dimView,
            ImageView ivIcon, TextView tvTitle, TextView tvSubTitle, TextView tvShare, TextView tvDrive,
            TextView tvPrint, TextView tvBookmark, TextView tvRename, TextView tvDelete, TextView tvDetails) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.dimView = dimView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvShare = tvShare;
        this.tvDrive = tvDrive;
        this.tvPrint = tvPrint;
        this.tvBookmark = tvBookmark;
        this.tvRename = tvRename;
        this.tvDelete = tvDelete;
        this.tvDetails = tvDetails;
    }

    public static BottomSheetDocsItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height are not turned into layout
        // params, and the view comes back unattached.
        View root = inflater.inflate(R.layout.bottom_sheet_docs_item, null, false);
        // The order of this array must match the index casts in the return below: views[0] is the
        // content frame, views[1] the dim view, views[2] the icon, and views[3] to views[11] the
        // text views in this order. Reordering one without the other gives a ClassCastException or
        // views in the wrong fields.
        int[] ids = {R.id.content_frame, R.id.dim_view, R.id.iv_icon, R.id.tv_title, R.id.tv_sub_title, R.id.tv_share,
                R.id.tv_drive, R.id.tv_print, R.id.tv_bookmark, R.id.tv_rename, R.id.tv_delete, R.id.tv_details};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name so the message
                // names the missing view, and ids after the failing one are never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new BottomSheetDocsItemBinding((CoordinatorLayout) root, (FrameLayout) views[0], views[1],
                (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
