/*
 * Handles one home-screen click: mode 0 starts the camera screen for a result through the
 * fragment's launcher, and any other mode looks up a files-screen tab in a fixed table and sends
 * it in the fragmentIndex extra.
 */
package app.bookmarks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import arr.documentreadertwo.ui.camera.CameraActivity;
import arr.documentreadertwo.ui.files.FilesActivity;

/**
 * Home clicks, chosen by mode: 0 is the camera button (pictures come back to the result launcher);
 * the others are type tiles opening the files screen on their tab (1 PDF, 2 XLS, 3 DOC, 4 TXT).
 */
public final class CameraClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    public CameraClickListener(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        if (mode == 0) {
            fragment.resultLauncher.launch(new Intent(activity, CameraActivity.class));
            return;
        }
        // Slot 0 is never read because mode 0 returns above; mode 3, say, gives fragmentIndex 2,
        // and a mode above 4 throws ArrayIndexOutOfBoundsException.
        int[] tabs = {0, 1, 4, 2, 5};
        activity.startActivity(new Intent(activity, FilesActivity.class).putExtra("fragmentIndex", tabs[mode]));
    }
}
