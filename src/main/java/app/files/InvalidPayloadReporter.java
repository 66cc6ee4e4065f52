package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docs.support.FetchFilesUtilKt;

/**
 * Pull-to-refresh listener of the document tabs; mode picks the tab fragment, whose stop callback
 * hides the spinner once the storage scan has finished.
 */
public final class InvalidPayloadReporter implements SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final Object reporter;
    public final Object failures;

    public InvalidPayloadReporter(int type, Object reporter, Object failures) {
        this.mode = type;
        this.reporter = reporter;
        this.failures = failures;
    }

    /**
     * Rescans storage into the database; reporter is the tab fragment and failures its layout.
     */
    @Override
    public final void onRefresh() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.failures;
        switch (this.mode) {
            case 0: {
                FilesFragment fragment = (FilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new RefreshCallback(fragment, layout));
                return;
            }
            case 1: {
                DocFilesFragment fragment = (DocFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new DocFilesFragment.RefreshOnUi(fragment, layout));
                return;
            }
            case 2: {
                OthersFilesFragment fragment = (OthersFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new OthersFilesFragment.RefreshOnUi(fragment, layout));
                return;
            }
            case 3: {
                PdfFilesFragment fragment = (PdfFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new FilesRefreshAction(fragment, layout));
                return;
            }
            case 4: {
                PptFilesFragment fragment = (PptFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new SecondaryFilesRefreshAction(fragment, layout));
                return;
            }
            case 5: {
                TxtFilesFragment fragment = (TxtFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new StopRefreshAction(fragment, layout));
                return;
            }
            default: {
                XlsFilesFragment fragment = (XlsFilesFragment) this.reporter;
                FetchFilesUtilKt.loadFiles(fragment.requireActivity(), fragment.getViewModel(), new FileBrowserStopRefresh(fragment, layout));
            }
        }
    }
}
