package app.bookmarks;

import android.view.View;

import app.docs.support.DocHelper;

/**
 * Home listener; n picks the view: 0 the gallery button (the chosen pictures for a new PDF come
 * back to HomeFragment.onCreatePdfResult), 1 DOC tile, 2 TXT tile, 3 All tile, 4 PPT tile,
 * 5 Others tile.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int n;

    public GalleryClickListener(HomeFragment fragment, int n) {
        this.fragment = fragment;
        this.n = n;
    }

    @Override
    public final void onClick(View view) {
        if (n == 0) {
            DocHelper.launchGallery(fragment.requireActivity(), fragment.resultLauncher);
            return;
        }
        int[] tabs = {0, 2, 5, 0, 3, 6};
        FileTypeClickListener.openFilesTab(fragment, tabs[n]);
    }
}
