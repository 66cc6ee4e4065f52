package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import ec.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import zb.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.repository.DocsRepository;
import model.DocModel;
import r9.ListUtils;

@DebugMetadata(
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$deleteDoc$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class DeleteDocCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        // Builds a new instance bound to the given continuation and runs its body with Unit, so no
        // state carries over from this instance.
        return ((DeleteDocCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final FilesViewModel2 viewModel;
    public final DocModel docItem;

    @Override
    public final Object invokeSuspend(Object pObj) {
        ListUtils.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        // Deletes exactly the DocModel captured at construction.
        repository.docsDao.delete(docItem);
        return Unit.INSTANCE;
    }

    public DeleteDocCoroutine(FilesViewModel2 pViewModel,
                              DocModel docItem,
                              Continuation<? super DeleteDocCoroutine> pContinuation) {
        super(pContinuation);
        this.viewModel = pViewModel;
        this.docItem = docItem;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // Copies the view model and the item into the new instance. pValue is not used.
        return (Continuation<Unit>) (Continuation) new DeleteDocCoroutine(viewModel, this.docItem, (Continuation) pContinuation);
    }
}
