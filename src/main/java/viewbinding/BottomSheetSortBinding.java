/*
 * Groups the sort sheet's views so callers reach them as fields. The constructor only stores the
 * references it is given and looks nothing up, so every view passed must come from the same
 * inflated tree, whose CoordinatorLayout getRoot returns.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.bottom_sheet_sort, as BottomSheetSortActivity.inflateBinding looks
 * them up.
 */
public class BottomSheetSortBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final FrameLayout contentFrame;

    public final View dimView;

    public final TextView tvAsc;

    public final TextView tvCancel;

    public final TextView tvDate;

    public final TextView tvDesc;

    public final TextView tvDone;

    public final TextView tvName;

    public final TextView tvSize;

    /**
     * The six TextView parameters share one type, so swapping two still compiles but binds the
     * wrong label.
     */
    public BottomSheetSortBinding(CoordinatorLayout root, FrameLayout contentFrame, View dimView, TextView tvAsc,
            TextView tvCancel, TextView tvDate, TextView tvDesc, TextView tvDone, TextView tvName, TextView tvSize) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.dimView = dimView;
        this.tvAsc = tvAsc;
        this.tvCancel = tvCancel;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvDone = tvDone;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
