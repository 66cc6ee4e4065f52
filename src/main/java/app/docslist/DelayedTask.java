package app.docslist;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import enums.DocClickAction;
import model.DocModel;
import views.ViewUtils;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * Runnable with three uses chosen by kind, each fixing the field types. Kind 0 ends the bookmark
 * animation (holder, callback, DocModel). Kind 1 reports a load error (Error, Activity, callback).
 * Any other kind does nothing.
 */
public final class DelayedTask implements Runnable {

    // Selects which task this instance runs
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public final void run() {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                // Bookmark animation finished: show the filled icon and report the bookmark
                DocumentViewHolder holder = (DocumentViewHolder) primary;
                Function2 adapterOnClick = (Function2) secondary;
                DocModel pFileModel = (DocModel) tertiary;

                ImageView bookmarkIcon = holder.bookmarkIcon;
                bookmarkIcon.setImageResource(R.drawable.ic_bookmark_filled);
                ViewUtils.show(bookmarkIcon);
                ViewUtils.hide(holder.bookmarkAnim);
                // Lets MultiClickListener accept bookmark taps again. The flag was cleared when
                // the animation started.
                FileListAdapter.bookmarkLocked = true;
                adapterOnClick.invoke(pFileModel, DocClickAction.BOOKMARK);
                return;
            }
            case 1: {
                // primary must be an Error. Any other Throwable fails this cast.
                Throwable error = (Error) primary;
                Activity activity = (Activity) secondary;
                Function1 callback = (Function1) tertiary;
                String localizedMessage = error.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = null;
                }
                // This exact message gets no toast, but the callback below still runs.
                if (!"The document has no pages.".equals(localizedMessage)) {
                    Toast.makeText(activity, String.valueOf(localizedMessage), Toast.LENGTH_SHORT).show();
                }
                if (callback != null) {
                    // The callback, when one was given, gets null whether or not a toast was
                    // shown.
                    callback.invoke(null);
                }
                return;
            }
            default: {
                // The export hand-off of the merged library lambda has no counterpart here.
                return;
            }
        }
    }

    public DelayedTask(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
