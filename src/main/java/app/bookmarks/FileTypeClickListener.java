/*
 * Opens the files screen on the tab its mode selects, passing that tab in the fragmentIndex extra.
 */
package app.bookmarks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import arr.documentreadertwo.ui.files.FilesActivity;

/**
 * Home type tiles, chosen by mode: each opens the files screen on its tab (0 All, 1 PPT, 2 Others,
 * 3 PDF, 4 XLS).
 */
public final class FileTypeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    public FileTypeClickListener(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        // Mode indexes this table directly, so mode 2 opens tab 6; modes outside 0 to 4 throw
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {0, 3, 6, 1, 4};
        activity.startActivity(new Intent(activity, FilesActivity.class).putExtra("fragmentIndex", tabs[mode]));
    }
}
