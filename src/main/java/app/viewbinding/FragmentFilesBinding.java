/*
 * Reuses FilesFragmentBinding's inflation and exposes the result under a second type. inflate
 * builds the parent binding first, then copies its root and five child views into the super
 * constructor, so both objects refer to the same widgets.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The views of R.layout.fragment_files under the name DocFilesFragment and OthersFilesFragment use;
 * the same binding as FilesFragmentBinding.
 */
public final class FragmentFilesBinding extends FilesFragmentBinding {

    public FragmentFilesBinding(FilesFragmentBinding views) {
        super(views.rootView, views.gpNoResult, views.ivNoResult, views.rvAll, views.swipeRefreshLayout, views.tvNoResult);
    }

    public static FragmentFilesBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean attach) {
        return new FragmentFilesBinding(FilesFragmentBinding.inflate(inflater, viewGroup, attach));
    }
}
