package app.permission;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import arr.documentreadertwo.ui.main.MainActivity;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import enums.UiState;

/**
 * Turns the pager to the page chosen in the bottom navigation; Home gets back the toolbar and
 * status-bar colour (action) that the other pages replace.
 */
public final class ViewPagerTabListener implements BubbleNavigationChangeListener {
    public final ViewPager2 viewPager;
    public final MainActivity activity;
    public final int action;

    public ViewPagerTabListener(ViewPager2 viewPager, MainActivity activity, int action) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        if (position == 0) {
            activity.getBinding().ilToolbar.toolBar.setBackgroundColor(action);
            activity.getWindow().setStatusBarColor(action);
            activity.getViewModel().getUiState().setValue(UiState.LIGHT);
        }
        viewPager.setCurrentItem(position, false);
    }
}
