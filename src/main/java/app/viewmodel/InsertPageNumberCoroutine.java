package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.docs.dao.PageNumberDao;
import kotlinx.coroutines.CoroutineScope;
import ec.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import zb.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.repository.DocsRepository;
import entity.CapturedItem;
import r9.ListUtils;

@DebugMetadata(
        c = "arr.documentreadertwo.viewmodel.FilesViewModel$insertPageNumber$1",
        f = "FilesViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class InsertPageNumberCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object pInstance, Object pObj) {
        return ((InsertPageNumberCoroutine) (Object) this.create((CoroutineScope) pInstance, (Continuation) pObj)).invokeSuspend(Unit.INSTANCE);
    }

    public final FilesViewModel2 viewModel;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object pObj) {
        ListUtils.throwOnFailure(pObj);
        DocsRepository repository = viewModel.repository;
        // Built from the path and page number captured at construction, so every run writes those
        // same values.
        CapturedItem pageItem = new CapturedItem(path, pageNumber);
        PageNumberDao pageNumberDao = repository.pageNumberDao;
        String itemPath = pageItem.filePath;
        // inserts a new entry or updates the page number of the existing one
        if (pageNumberDao.findPageNumberFile(itemPath) == null) {
            pageNumberDao.insertPageNumber(pageItem);
        } else {
            pageNumberDao.updatePageNumber(pageItem.pageNumber, itemPath);
        }
        return Unit.INSTANCE;
    }

    public final String path;
    public final int pageNumber;

    public InsertPageNumberCoroutine(FilesViewModel2 pViewModel,
                                     String path,
                                     int pageNumber,
                                     Continuation<? super InsertPageNumberCoroutine> pContinuation) {
        super(pContinuation);
        this.viewModel = pViewModel;
        this.path = path;
        this.pageNumber = pageNumber;
    }

    @Override
    public final Continuation<Unit> create(Object pValue, Continuation<?> pContinuation) {
        // Both values are copied into the new instance, so a restarted run writes the same page.
        String path = this.path;
        int pageNumber = this.pageNumber;
        return (Continuation<Unit>) (Continuation) new InsertPageNumberCoroutine(viewModel, path, pageNumber, (Continuation) pContinuation);
    }
}
