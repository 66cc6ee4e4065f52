/*
 * Adds no views of its own: it passes all ten arguments to BottomSheetSortBinding in the same
 * order, so code typed to either class reads the same fields and getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The sort sheet's views under the name the sort listeners use; the binding BottomSheetSortActivity
 * builds.
 */
public final class SortBottomSheetBinding extends BottomSheetSortBinding {

    public SortBottomSheetBinding(CoordinatorLayout root, FrameLayout contentFrame, View dimView, TextView tvAsc,
            TextView tvCancel, TextView tvDate, TextView tvDesc, TextView tvDone, TextView tvName, TextView tvSize) {
        super(root, contentFrame, dimView, tvAsc, tvCancel, tvDate, tvDesc, tvDone, tvName, tvSize);
    }
}
