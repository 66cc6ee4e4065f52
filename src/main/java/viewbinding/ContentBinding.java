/*
 * Holds the main screen's views as fields; the constructor stores them as given and getRoot
 * returns the ConstraintLayout.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;

import android.widget.TextView;

/**
 * The main screen's content: pager, bottom navigation and the storage-permission panel.
 */
public final class ContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BubbleNavigationLinearView btmNavView;

    /**
     * This is a ConstraintLayout Group: setting its visibility changes every view it references at
     * once, so the panel is shown or hidden through this field rather than view by view.
     */
    public final Group gpPermission;

    public final TextView tvGoSettings;

    public final View viewBgSettings;

    public final ViewPager2 vpFragments;

    public ContentBinding(ConstraintLayout rootView, BubbleNavigationLinearView btmNavView, Group gpPermission, TextView tvGoSettings, View viewBgSettings, ViewPager2 vpFragments) {
        this.rootView = rootView;
        this.btmNavView = btmNavView;
        this.gpPermission = gpPermission;
        this.tvGoSettings = tvGoSettings;
        this.viewBgSettings = viewBgSettings;
        this.vpFragments = vpFragments;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
