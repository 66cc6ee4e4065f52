package app.bookmarks;

import android.content.Intent;
import android.view.View;

import arr.documentreadertwo.ui.camera.CameraActivity;

/**
 * Home listener; n picks the view: 0 the camera button (pictures for a new PDF come back to
 * HomeFragment.onCreatePdfResult), 1 PDF tile, 2 XLS tile, 3 DOC tile, 4 TXT tile.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int n;

    public CameraClickListener(HomeFragment fragment, int n) {
        this.fragment = fragment;
        this.n = n;
    }

    @Override
    public final void onClick(View view) {
        if (n == 0) {
            fragment.resultLauncher.launch(new Intent(fragment.requireContext(), CameraActivity.class));
            return;
        }
        int[] tabs = {0, 1, 4, 2, 5};
        FileTypeClickListener.openFilesTab(fragment, tabs[n]);
    }
}
