/*
 * Mode 0 hands the fragment's result launcher to DocHelper.launchGallery; every other mode starts
 * the files screen with a tab from a fixed table in the fragmentIndex extra.
 */
package app.bookmarks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.docs.support.DocHelper;
import arr.documentreadertwo.ui.files.FilesActivity;

/**
 * Home clicks, chosen by mode: 0 is the gallery button (the picked images come back to the result
 * launcher); the others are type tiles opening the files screen on their tab (1 DOC, 2 TXT, 3 All,
 * 4 PPT, 5 Others).
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    public GalleryClickListener(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        if (mode == 0) {
            DocHelper.launchGallery(activity, fragment.resultLauncher);
            return;
        }
        // Slot 0 is never read since mode 0 returns above; mode 3 gives tab 0 and mode 5 gives tab
        // 6, and modes above 5 throw ArrayIndexOutOfBoundsException.
        int[] tabs = {0, 2, 5, 0, 3, 6};
        activity.startActivity(new Intent(activity, FilesActivity.class).putExtra("fragmentIndex", tabs[mode]));
    }
}
