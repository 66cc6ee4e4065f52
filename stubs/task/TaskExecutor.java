// Stand-in for Firebase's delegating scheduled executor (firebase-common keeps it package-private): delayed work is
// handed on to the delegate executor.
package task;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
