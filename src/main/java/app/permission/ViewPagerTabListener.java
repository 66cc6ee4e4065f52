package app.permission;

import androidx.viewpager2.widget.ViewPager2;

import arr.documentreadertwo.ui.main.MainActivity;

import s4.a_2;

/**
 * Only holds the pager, the activity and the action, and declares no methods of its own.
 */
public final class ViewPagerTabListener implements a_2 {
    public final ViewPager2 viewPager;
    public final MainActivity activity;
    public final int action;

    public ViewPagerTabListener(ViewPager2 viewPager, MainActivity activity, int action) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.action = action;
    }
}
