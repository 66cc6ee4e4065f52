package app.ui.callbacks;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.files.FilesFragment;
import app.files.DocFilesFragment;
import app.files.PdfFilesFragment;
import app.files.XlsFilesFragment;
import app.files.TxtFilesFragment;
import app.files.OthersFilesFragment;
import app.files.PptFilesFragment;

import app.bookmarks.BookmarksFragment;

/**
 * Adapts a Function1 to a LiveData Observer. Every id forwards the new value unchanged to handler.
 * The id only chooses which screen's constant is read first. Ids outside 0..16 take the default
 * branch.
 */
public final class LiveDataObserver implements Observer {
    public final int observerId;
    public final Function1 handler;

    /**
     * The handler comes first and the id second, the reverse of the field order.
     */
    public LiveDataObserver(Function1 function1, int observerId) {
        this.observerId = observerId;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0: {
                // A null handler throws here, at delivery time, rather than when the observer is
                // constructed.
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                // obj is passed as-is, including null when the LiveData holds null.
                this.handler.invoke(obj);
                return;
            }
            case 1: {
                int defaultTab = FilesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 2: {
                int defaultTab = FilesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 3: {
                int defaultType = DocFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 4: {
                int defaultType = DocFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 5: {
                int defaultType = OthersFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 6: {
                int defaultType = OthersFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 7: {
                int noneState = PdfFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 8: {
                int noneState = PdfFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 9: {
                int noneState = PptFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 10: {
                int noneState = PptFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 11: {
                int defaultMode = TxtFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 12: {
                int defaultMode = TxtFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 13: {
                int defaultMode = XlsFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 14: {
                int defaultMode = XlsFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 15: {
                int initialTab = BookmarksFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            default: {
                int initialTab = app.bookmarks.RecentFragment.initialTab;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
        }
    }
}
