/*
 * Inflates the fragment_home layout and builds a HomeFragmentBinding from it. The shared INSTANCE
 * exposes this as a three-argument function taking an inflater, a parent and an attach flag. It
 * looks up each required child by ID in a fixed order and throws as soon as one is absent, so a
 * layout edit that drops or renames one of these IDs fails when the layout is inflated.
 */
package app.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

import app.viewbinding.HomeFragmentBinding;

import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import word.office.documentreader.docxreader.officeviewer.R;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, HomeFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Larr/documentreadertwo/databinding/FragmentHomeBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean booleanValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is always inflated unattached; it is attached below only when the third
        // argument is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID currently being checked, so the exception names the first missing
        // view; for example, if iv_gallery is absent, the message names iv_gallery and the later
        // views are never checked.
        int i = R.id.divider;
        MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.divider);
        if (materialDivider != null) {
            i = R.id.iv_camera;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_camera);
            if (imageView != null) {
                i = R.id.iv_gallery;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_gallery);
                if (imageView2 != null) {
                    i = R.id.view_fab;
                    // The divider and view_fab only have to exist; neither is passed to the
                    // binding.
                    if (ViewBindings.findChildViewById(inflate, R.id.view_fab) != null) {
                        i = R.id.view_stub_grid;
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(inflate, R.id.view_stub_grid);
                        if (viewStub != null) {
                            i = R.id.view_stub_list;
                            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(inflate, R.id.view_stub_list);
                            if (viewStub2 != null) {
                                return new HomeFragmentBinding((ConstraintLayout) inflate, imageView, imageView2, viewStub, viewStub2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
