/*
 * Holds the views of a navigation-drawer screen: child bindings for the included content and
 * toolbar, plus a NavigationView. No inflate or bind method is defined here, so the caller builds
 * the tree and supplies every part.
 */
package app.viewbinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import viewbinding.ContentBinding;
import viewbinding.ToolbarBinding;

/**
 * The root is a DrawerLayout, not a ConstraintLayout. rootView and drawerLayout are separate
 * fields set by the caller.
 */
public final class DrawerActivityBinding implements ViewBinding {

    public final ToolbarBinding ilToolbar;

    public final NavigationView navView;

    public final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final ContentBinding ilContent;

    public DrawerActivityBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ContentBinding ilContent, ToolbarBinding ilToolbar, NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.ilContent = ilContent;
        this.ilToolbar = ilToolbar;
        this.navView = navView;
    }

    /**
     * Returns the same object as getRoot, but typed as DrawerLayout so drawer calls need no cast.
     */
    public DrawerLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
