/*
 * Groups the theme sheet's root, content frame, dim view and four text views under typed fields.
 * It finds nothing itself and has no inflate method, so whoever builds it must pass views already
 * looked up in that layout. getRoot returns the coordinator layout given first, and all fields are
 * final, so the set of views never changes after construction.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of bottom_sheet_themes that BottomSheetThemeActivity uses; the activity looks them up itself.
 */
public final class BottomSheetThemeBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final FrameLayout contentFrame;
    public final View dimView;
    public final TextView tvDark;
    public final TextView tvDone;
    public final TextView tvLight;
    public final TextView tvSystemDefault;

    public BottomSheetThemeBinding(CoordinatorLayout rootView, FrameLayout contentFrame, View dimView, TextView tvDark,
            TextView tvDone, TextView tvLight, TextView tvSystemDefault) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.dimView = dimView;
        this.tvDark = tvDark;
        this.tvDone = tvDone;
        this.tvLight = tvLight;
        this.tvSystemDefault = tvSystemDefault;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
