/*
 * Holds the search screen's root, a content Group, a tab layout, a toolbar and a pager, plus a
 * nested binding for the included permission block. Only references are stored, and getRoot
 * returns the constraint layout.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_search, as SearchActivity.inflateBinding looks them up.
 */
public final class SearchBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Group gpContent;

    /**
     * This field holds another binding object rather than a view, so the included block's widgets
     * are reached through it.
     */
    public final PermissionContentBinding permissionContent;

    public final TabLayout tlDocs;

    public final MaterialToolbar toolBar;

    public final ViewPager2 vpFragments;

    public SearchBinding(ConstraintLayout rootView, Group gpContent, PermissionContentBinding permissionContent,
            TabLayout tlDocs, MaterialToolbar toolBar, ViewPager2 vpFragments) {
        this.rootView = rootView;
        this.gpContent = gpContent;
        this.permissionContent = permissionContent;
        this.tlDocs = tlDocs;
        this.toolBar = toolBar;
        this.vpFragments = vpFragments;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
