/*
 * Marks a document as recent and saves it with the DAO's update. The coroutine sets isRecent to 1
 * and dateRecentSorting to the current time on the given object itself. Calling it again on a
 * document that is already recent only moves its timestamp forward.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$insertRecent$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class InsertRecentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        // The casts require a CoroutineScope and a Continuation. The work runs on a fresh copy
        // made by create.
        return ((InsertRecentCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final DocsViewModel viewModel;
    public final DocModel docItem;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object pObj) {
        // Rethrows the exception of a failed Result before the document is changed.
        ResultKt.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        DocModel item = this.docItem;
        // The timestamp is in epoch milliseconds. It is taken each time the body runs, so the most
        // recent open always gets the largest value.
        long now = System.currentTimeMillis();
        item.isRecent = 1;
        item.dateRecentSorting = now;
        // The document is changed in place before this write, so the caller's object already shows
        // the new flag and time.
        repository.docsDao.update(item);
        return Unit.INSTANCE;
    }

    public InsertRecentCoroutine(DocsViewModel pViewModel,
                                 DocModel docItem,
                                 Continuation<? super InsertRecentCoroutine> pContinuation) {
        super(2, (Continuation) pContinuation);
        this.viewModel = pViewModel;
        this.docItem = docItem;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // Passes the same view model and document to the new instance. The scope argument pValue
        // is not used.
        return (Continuation<Unit>) (Continuation) new InsertRecentCoroutine(viewModel, this.docItem, (Continuation) pContinuation);
    }
}
