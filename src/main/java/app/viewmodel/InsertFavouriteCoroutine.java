/*
 * Toggles a document's favourite flag and saves the change with the DAO's update. The document
 * object is changed in place before it is written, so the caller's instance shows the new state
 * too. Calling it twice on the same item returns the flag to where it started.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.docs.dao.DocsItemDao;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.repository.DocsRepository;
import model.DocModel;
import kotlin.ResultKt;

@DebugMetadata(
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$insertFavourite$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class InsertFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        // The casts require a CoroutineScope and a Continuation. The work runs on a fresh instance
        // made by create.
        return ((InsertFavouriteCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final DocsViewModel viewModel;

    public final DocModel docItem;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object pObj) {
        // Rethrows the exception of a failed Result, so a failure passed in skips the toggle.
        ResultKt.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        DocModel item = this.docItem;
        int favourite = item.isFavourite;
        DocsItemDao docsDao = repository.docsDao;
        // toggles the favourite flag of the item
        if (favourite == 1) {
            // Un-favouriting stores the fixed value 1L as the sort date, far below any
            // currentTimeMillis stamp that favouriting writes.
            item.isFavourite = 0;
            item.dateFavouriteSorting = 1L;
            docsDao.update(item);
        } else {
            // This branch handles every value other than 1, including 0 or an unexpected 2. Each
            // of them becomes 1, stamped with the current epoch milliseconds.
            long now = System.currentTimeMillis();
            item.isFavourite = 1;
            item.dateFavouriteSorting = now;
            docsDao.update(item);
        }
        return Unit.INSTANCE;
    }

    public InsertFavouriteCoroutine(DocsViewModel pViewModel,
                                    DocModel docItem,
                                    Continuation<? super InsertFavouriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = pViewModel;
        this.docItem = docItem;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // Carries the view model and the document into the new instance. The scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new InsertFavouriteCoroutine(viewModel, this.docItem, (Continuation) pContinuation);
    }
}
