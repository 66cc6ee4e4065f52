/*
 * One listener class serves every document tab. It stores a mode number, the tab fragment and its
 * SwipeRefreshLayout. onRefresh casts the fragment by mode and calls FetchFilesUtilKt.loadFiles
 * with the fragment's activity, its view model and a completion callback made for that tab.
 * Fragment and layout are kept as Object, so their types are checked only when a refresh fires.
 */
package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docs.support.FetchFilesUtilKt;

/**
 * Pull-to-refresh listener of the document tabs; mode picks the tab fragment, whose stop callback
 * hides the spinner once the storage scan has finished.
 */
public final class TabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Mode 0 is FilesFragment, 1 is DocFilesFragment, 2 is OthersFilesFragment, 3 is
     * PdfFilesFragment, 4 is PptFilesFragment and 5 is TxtFilesFragment; any other value goes to
     * XlsFilesFragment.
     */
    public final int mode;
    public final Object tabFragment;
    public final Object refreshLayout;

    public TabRefreshListener(int type, Object tabFragment, Object refreshLayout) {
        this.mode = type;
        this.tabFragment = tabFragment;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Rescans storage into the database; tabFragment is the tab fragment and refreshLayout its layout.
     */
    @Override
    public final void onRefresh() {
        // A refreshLayout of another type throws ClassCastException here, before the mode is
        // examined.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.refreshLayout;
        switch (this.mode) {
            case 0: {
                FilesFragment fragment = (FilesFragment) this.tabFragment;
                // requireActivity() throws if the fragment is detached when the gesture fires, and
                // getViewModel() may create the shared view model on this first read.
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new RefreshCallback(fragment, layout));
                return;
            }
            case 1: {
                DocFilesFragment fragment = (DocFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new DocFilesFragment.RefreshOnUi(fragment, layout));
                return;
            }
            case 2: {
                OthersFilesFragment fragment = (OthersFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new OthersFilesFragment.RefreshOnUi(fragment, layout));
                return;
            }
            case 3: {
                PdfFilesFragment fragment = (PdfFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new PdfRefreshAction(fragment, layout));
                return;
            }
            case 4: {
                PptFilesFragment fragment = (PptFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new PptRefreshAction(fragment, layout));
                return;
            }
            case 5: {
                TxtFilesFragment fragment = (TxtFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new TxtRefreshAction(fragment, layout));
                return;
            }
            // Negative modes and any value of 6 or more land here and cast the fragment to
            // XlsFilesFragment.
            default: {
                XlsFilesFragment fragment = (XlsFilesFragment) this.tabFragment;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new XlsRefreshAction(fragment, layout));
            }
        }
    }
}
