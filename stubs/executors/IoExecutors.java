// Stand-in for Firebase Crashlytics' background executors (Crashlytics is not served by any registry reached here):
// the shared executor for disk and network work.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IoExecutors {
    public static final ExecutorService IO = Executors.newCachedThreadPool();
}
