/*
 * Runs as a coroutine body that deletes one document row through the view model's repository.
 * Calling invoke makes a fresh copy through create, bound to the same view model and document, and
 * runs its invokeSuspend with Unit. That method rethrows any failed result it is given, then
 * deletes the row and returns Unit.
 */
package app.viewmodel;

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
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$deleteDoc$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class DeleteDocCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        // The casts require a CoroutineScope first and a Continuation second. Each invocation runs
        // on its own instance made by create, not on this one.
        return ((DeleteDocCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final DocsViewModel viewModel;
    public final DocModel docItem;

    @Override
    public final Object invokeSuspend(Object pObj) {
        // If pObj is a failed Result, this rethrows its exception, so a failure passed in stops
        // the coroutine before anything is deleted.
        ResultKt.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        repository.docsDao.delete(docItem);
        return Unit.INSTANCE;
    }

    public DeleteDocCoroutine(DocsViewModel pViewModel,
                              DocModel docItem,
                              Continuation<? super DeleteDocCoroutine> pContinuation) {
        // Arity 2 matches the two arguments of Function2: the scope and the continuation.
        super(2, (Continuation) pContinuation);
        this.viewModel = pViewModel;
        this.docItem = docItem;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // Copies the view model and document into the new instance. The scope argument pValue is
        // not used.
        return (Continuation<Unit>) (Continuation) new DeleteDocCoroutine(viewModel, this.docItem, (Continuation) pContinuation);
    }
}
