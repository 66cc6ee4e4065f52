/*
 * Holds the views of a web viewer screen: a content group, the permission panel binding, a rotate
 * button, a toolbar and a WebView. All of them are passed into the constructor, because no inflate
 * or bind method is defined here.
 */
package app.viewbinding;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebViewerActivityBinding implements ViewBinding {

    public final Group group;

    public final ImageView ivRotate;

    public final MaterialToolbar toolbar;

    public final ConstraintLayout rootView;

    public final PermissionContentBinding permissionContent;

    public final WebView webView;

    public WebViewerActivityBinding(
        ConstraintLayout rootView,
        Group group,
        PermissionContentBinding permissionContent,
        ImageView ivRotate,
        MaterialToolbar toolbar,
        WebView webView) {
        this.rootView = rootView;
        this.group = group;
        this.permissionContent = permissionContent;
        this.ivRotate = ivRotate;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Returns the same object as getRoot, under a second name and with the same ConstraintLayout
     * type.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
