/*
 * Binds a tabbed screen that has a permission panel. inflate finds the content group, the included
 * permission layout, a tab layout, a toolbar and a ViewPager2, and builds the binding only when
 * all of them are present. The include is bound first through PermissionContentBinding.bind, so
 * its own missing children fail before the tabs are searched. Each id is stored before its lookup,
 * so the thrown NullPointerException names the first absent view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import word.office.documentreader.docxreader.officeviewer.R;

public final class HomeActivityBinding implements ViewBinding {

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

    /**
     * Inflates R.layout.activity_files (the files-by-type screen) and looks up each view it keeps.
     */
    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() to a window or container itself.
        View root = inflater.inflate(R.layout.activity_files, null, false);
        // No lookup here is a presence-only check, and every view found is also kept in a field.
        int id = R.id.gp_content;
        Group gpContent = ViewBindings.findChildViewById(root, R.id.gp_content);
        if (gpContent != null) {
            id = R.id.il_permission_content;
            View permissionView = ViewBindings.findChildViewById(root, R.id.il_permission_content);
            if (permissionView != null) {
                PermissionContentBinding permissionContent = PermissionContentBinding.bind(permissionView);
                id = R.id.tl_docs;
                TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tl_docs);
                if (tabLayout != null) {
                    id = R.id.tool_bar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.tool_bar);
                    if (toolbar != null) {
                        id = R.id.vp_fragments;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.vp_fragments);
                        if (viewPager != null) {
                            // The root cast assumes a ConstraintLayout top element, and tl_docs
                            // and vp_fragments fill the tabLayout and viewPager fields.
                            return new HomeActivityBinding((ConstraintLayout) root, gpContent, permissionContent,
                                    tabLayout, toolbar, viewPager);
                        }
                    }
                }
            }
        }
        // For example, if tl_docs is absent, id is R.id.tl_docs here, and tool_bar and
        // vp_fragments are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
