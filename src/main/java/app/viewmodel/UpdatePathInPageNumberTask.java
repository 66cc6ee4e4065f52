/*
 * Updates the page-number repository in a two-argument suspend lambda, so that entries stored
 * under oldPath are rewritten to newPath. invoke builds a fresh instance through create and runs
 * its body straight away. The body never suspends and returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "arr.documentreadertwo.viewmodel.FilesViewModel$updatePathInPageNumber$1", f = "FilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePathInPageNumberTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocsViewModel viewModel;
    public final String oldPath;
    public final String newPath;

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((UpdatePathInPageNumberTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
                // Runs synchronously inside the coroutine body; with no suspension point, the
                // incoming result argument is never read.
                viewModel.repository.pageNumberRepo.updatePath(oldPath, newPath);
                return Unit.INSTANCE;
    }

    public UpdatePathInPageNumberTask(DocsViewModel viewModel, String oldPath, String newPath, Continuation<? super UpdatePathInPageNumberTask> completion) {
        // The arity of 2 matches Function2, and the completion continuation is the one that
        // receives this lambda's outcome.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Ignores value and copies the captured view model and both paths into a new instance, so
        // each invocation runs separately.
        return (Continuation<Unit>) (Continuation) new UpdatePathInPageNumberTask(viewModel, oldPath, newPath, (Continuation) completion);
    }
}
