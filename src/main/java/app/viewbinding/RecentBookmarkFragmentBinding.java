/*
 * Binds the fragment_recent_bookmark layout. inflate builds it against an optional parent, checks
 * seven children in a fixed order, and keeps only the empty-state group, the tab layout and the
 * ViewPager2. Each id is recorded before its lookup, so a missing child ends in a
 * NullPointerException that names it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import word.office.documentreader.docxreader.officeviewer.R;

public final class RecentBookmarkFragmentBinding implements ViewBinding {

    public final Group gpEmpty;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public final ConstraintLayout rootView;

    public RecentBookmarkFragmentBinding(
            ConstraintLayout rootView,
            Group gpEmpty,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.gpEmpty = gpEmpty;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * viewGroup supplies layout params even when attach is false. It must be non-null when attach
     * is true, because addView is called on it.
     */
    public static RecentBookmarkFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean attach) {
        View root = inflater.inflate(R.layout.fragment_recent_bookmark, viewGroup, false);
        // The root is added to viewGroup before its children are checked, so a failed check throws
        // with the view already attached.
        if (attach) {
            viewGroup.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = R.id.divider;
        // The divider, the guideline, the empty image and the empty text are tested for presence
        // only and are not kept.
        if ((MaterialDivider) ViewBindings.findChildViewById(root, R.id.divider) != null) {
            id = R.id.gl1;
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.gl1) != null) {
                id = R.id.gp_empty;
                Group gpEmpty = ViewBindings.findChildViewById(root, R.id.gp_empty);
                if (gpEmpty != null) {
                    id = R.id.iv_empty;
                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_empty) != null) {
                        id = R.id.tl_docs;
                        TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tl_docs);
                        if (tabLayout != null) {
                            id = R.id.tv_empty;
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_empty) != null) {
                                id = R.id.vp_fragments;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.vp_fragments);
                                if (viewPager != null) {
                                    // The root cast assumes a ConstraintLayout top element.
                                    return new RecentBookmarkFragmentBinding((ConstraintLayout) root,
                                            gpEmpty,
                                            tabLayout,
                                            viewPager
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_empty is absent, id is R.id.iv_empty, and tl_docs, tv_empty and
        // vp_fragments are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
