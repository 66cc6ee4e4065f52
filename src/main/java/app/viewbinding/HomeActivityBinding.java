package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the home screen. There is no inflate here, so whoever builds it passes every
 * view, including the permission binding, to the constructor.
 */
public final class HomeActivityBinding implements u1.a_2 {

    public final Group gpContent;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final ViewPager2 viewPager;

    public final ConstraintLayout rootView;

    public final PermissionContentBinding permissionContent;

    public HomeActivityBinding(
        ConstraintLayout rootView,
        Group gpContent,
        PermissionContentBinding permissionContent,
        TabLayout tabLayout,
        MaterialToolbar toolbar,
        ViewPager2 viewPager) {
        this.rootView = rootView;
        this.gpContent = gpContent;
        this.permissionContent = permissionContent;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
