/*
 * Forwards a long press on a document row to the adapter callback as DocClickAction.LONG with the
 * row's DocModel.
 */
package app.docslist;

import android.view.View;

import kotlin.jvm.functions.Function2;

import enums.DocClickAction;
import model.DocModel;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final Function2 listener;
    public final DocModel fileModel;

    @Override
    public final boolean onLongClick(View it) {
        Function2 listener = this.listener;
        DocModel fileModel = this.fileModel;
        listener.invoke(fileModel, DocClickAction.LONG);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public ItemLongClickListener(Function2 listener, DocModel fileModel) {
        super();
        this.listener = listener;
        this.fileModel = fileModel;
    }
}
