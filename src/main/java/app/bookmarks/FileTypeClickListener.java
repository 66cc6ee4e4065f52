package app.bookmarks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import arr.documentreadertwo.ui.files.FilesActivity;

import kotlin.Pair;
import navigation.ActivityNavigator;

/**
 * Home tile listener; n picks the tile: 0 All, 1 PPT, 2 Others, 3 PDF, 4 XLS. Opens the
 * files-by-type screen on that tab.
 */
public final class FileTypeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int n;

    public FileTypeClickListener(HomeFragment fragment, int n) {
        this.fragment = fragment;
        this.n = n;
    }

    @Override
    public final void onClick(View view) {
        int[] tabs = {0, 3, 6, 1, 4};
        openFilesTab(fragment, tabs[n]);
    }

    /**
     * Starts FilesActivity on the given tab (0 All, 1 PDF, 2 DOC, 3 PPT, 4 XLS, 5 TXT, 6 Others).
     */
    static void openFilesTab(HomeFragment fragment, int tab) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityNavigator.start(activity, FilesActivity.class, new Pair("fragmentIndex", tab));
        }
    }
}
