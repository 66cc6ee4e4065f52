package app.viewbinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * The root is a DrawerLayout, not a ConstraintLayout. rootView and drawerContent are separate
 * fields set by the caller.
 */
public final class DrawerActivityBinding implements u1.a_2 {

    public final DrawerContentBinding drawerBinding;

    public final NavigationView navigationView;

    public final DrawerLayout rootView;

    public final DrawerLayout drawerContent;

    public final MainContentBinding mainContent;

    public DrawerActivityBinding(DrawerLayout rootView, DrawerLayout drawerContent, MainContentBinding mainContent, DrawerContentBinding drawerBinding, NavigationView navigationView) {
        this.rootView = rootView;
        this.drawerContent = drawerContent;
        this.mainContent = mainContent;
        this.drawerBinding = drawerBinding;
        this.navigationView = navigationView;
    }

    /**
     * Same object as getRoot, typed as DrawerLayout.
     */
    public DrawerLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
