/*
 * Saves a page number for a file path by insert-or-update through the page-number DAO. The
 * coroutine wraps the path and page in a CapturedItem and looks for an existing row keyed by that
 * item's filePath. With no row it inserts the whole item; otherwise it only overwrites the stored
 * page number for that path. Calling invoke runs a copy made by create.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.docs.dao.PageNumberDao;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.repository.DocsRepository;
import entity.CapturedItem;
import kotlin.ResultKt;

@DebugMetadata(
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$insertPageNumber$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class InsertPageNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        // The casts require a CoroutineScope and a Continuation. The body runs on a fresh copy,
        // not on this instance.
        return ((InsertPageNumberCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final DocsViewModel viewModel;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object pObj) {
        // A failed Result passed in is rethrown here, before any database access.
        ResultKt.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        // The item is only inserted when no row exists. In the update case only its pageNumber and
        // filePath are used.
        CapturedItem pageItem = new CapturedItem(path, pageNumber);
        PageNumberDao pageNumberDao = repository.pageNumberDao;
        String itemPath = pageItem.filePath;
        // inserts a new entry or updates the page number of the existing one
        if (pageNumberDao.findPageNumberFile(itemPath) == null) {
            // For example, the first call for a path with page 3 inserts a row. A later call for
            // the same path with page 7 finds that row and updates it to 7.
            pageNumberDao.insertPageNumber(pageItem);
        } else {
            pageNumberDao.updatePageNumber(pageItem.pageNumber, itemPath);
        }
        return Unit.INSTANCE;
    }

    public final String path;
    public final int pageNumber;

    public InsertPageNumberCoroutine(DocsViewModel pViewModel,
                                     String path,
                                     int pageNumber,
                                     Continuation<? super InsertPageNumberCoroutine> pContinuation) {
        super(2, (Continuation) pContinuation);
        this.viewModel = pViewModel;
        this.path = path;
        this.pageNumber = pageNumber;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // The path and page number are copied into the new instance, so it writes exactly the same
        // values.
        String path = this.path;
        int pageNumber = this.pageNumber;
        return (Continuation<Unit>) (Continuation) new InsertPageNumberCoroutine(viewModel, path, pageNumber, (Continuation) pContinuation);
    }
}
