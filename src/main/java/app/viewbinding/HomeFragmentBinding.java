/*
 * Stores the home screen's root, the camera and gallery images and two view stubs in final fields.
 * Once a ViewStub is inflated it is replaced in the hierarchy, so these stub fields keep pointing
 * at the stub rather than at the inflated grid or list.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_home, as app.bookmarks.BindingInflater looks them up.
 */
public final class HomeFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivCamera;

    public final ImageView ivGallery;

    public final ViewStub viewStubGrid;

    public final ViewStub viewStubList;

    public HomeFragmentBinding(ConstraintLayout rootView, ImageView ivCamera, ImageView ivGallery,
            ViewStub viewStubGrid, ViewStub viewStubList) {
        this.rootView = rootView;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
        this.viewStubGrid = viewStubGrid;
        this.viewStubList = viewStubList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
