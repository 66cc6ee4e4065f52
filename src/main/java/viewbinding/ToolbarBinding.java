/*
 * Holds the app bar and toolbar views. getRoot returns rootView, not appBar, and the constructor
 * stores both as given, so whether they are one view depends on the caller.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The main screen's app bar and its toolbar.
 */
public final class ToolbarBinding implements ViewBinding {

    public final AppBarLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolBar;

    public ToolbarBinding(AppBarLayout rootView, AppBarLayout appBar, MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
