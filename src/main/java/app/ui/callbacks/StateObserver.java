package app.ui.callbacks;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.files.DocFilesFragment;
import app.files.PdfFilesFragment;
import app.files.XlsFilesFragment;
import app.files.TxtFilesFragment;
import app.files.OthersFilesFragment;
import app.files.PptFilesFragment;

import app.bookmarks.BookmarksFragment;

/**
 * Same forwarding scheme as LiveDataObserver, with a separate id space: every branch passes the
 * value to handler. Ids outside 0..9 take the default branch.
 */
public final class StateObserver implements Observer {
    public final int observerId;
    public final Function1 handler;

    /**
     * The handler comes first and the id second, the reverse of the field order.
     */
    public StateObserver(Function1 function1, int observerId) {
        this.observerId = observerId;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0: {
                // A null handler throws here on the first change, not at construction.
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 2: {
                int defaultType = DocFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 3: {
                int defaultType = OthersFilesFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 4: {
                int noneState = PdfFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 5: {
                int noneState = PptFilesFragment.NONE_STATE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 6: {
                int defaultMode = TxtFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 7: {
                int defaultMode = XlsFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 8: {
                int initialTab = BookmarksFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 9: {
                int initialTab = app.bookmarks.RecentFragment.initialTab;
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
        }
    }
}
