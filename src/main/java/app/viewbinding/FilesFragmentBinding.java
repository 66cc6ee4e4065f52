/*
 * Binds the file-list fragment layout. inflate builds fragment_files against an optional parent,
 * checks its children in a fixed order, and keeps the list, the pull-to-refresh container, and the
 * no-result group, image and text. A missing child ends in a NullPointerException that names the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public class FilesFragmentBinding implements ViewBinding {

    public final Group gpNoResult;

    public final ImageView ivNoResult;

    public final TextView tvNoResult;

    public final RecyclerView rvAll;

    public final ConstraintLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public FilesFragmentBinding(
        ConstraintLayout rootView,
        Group gpNoResult,
        ImageView ivNoResult,
        RecyclerView rvAll,
        SwipeRefreshLayout swipeRefreshLayout,
        TextView tvNoResult) {
        this.rootView = rootView;
        this.gpNoResult = gpNoResult;
        this.ivNoResult = ivNoResult;
        this.rvAll = rvAll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoResult = tvNoResult;
    }

    /**
     * viewGroup supplies layout params even when attach is false. It must be non-null when attach
     * is true, because addView is called on it.
     */
    public static FilesFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean attach) {
        // attachToRoot is always false, so the parent's layout params are applied without adding
        // the view, and adding is done by hand below.
        View root = inflater.inflate(R.layout.fragment_files, viewGroup, false);
        // The root is added before the child checks run, so a missing child throws after the root
        // is already inside viewGroup.
        if (attach) {
            viewGroup.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = R.id.gl1;
        // gl1 is checked but not kept.
        if ((Guideline) ViewBindings.findChildViewById(root, R.id.gl1) != null) {
            id = R.id.gp_no_result;
            Group gpNoResult = ViewBindings.findChildViewById(root, R.id.gp_no_result);
            if (gpNoResult != null) {
                id = R.id.iv_no_result;
                ImageView ivNoResult = ViewBindings.findChildViewById(root, R.id.iv_no_result);
                if (ivNoResult != null) {
                    id = R.id.rv_all;
                    RecyclerView rvAll = ViewBindings.findChildViewById(root, R.id.rv_all);
                    if (rvAll != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null) {
                            id = R.id.tv_no_result;
                            TextView tvNoResult = ViewBindings.findChildViewById(root, R.id.tv_no_result);
                            if (tvNoResult != null) {
                                // The root cast requires fragment_files to have a ConstraintLayout
                                // top element.
                                return new FilesFragmentBinding((ConstraintLayout) root,
                                        gpNoResult,
                                        ivNoResult,
                                        rvAll,
                                        swipeRefreshLayout,
                                        tvNoResult
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, with rv_all missing, id holds R.id.rv_all, and swipe_refresh_layout and
        // tv_no_result are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
