// Stand-in for a library executor's failure hook (not served by any registry reached here): a task that throws
// is reported to the handler before the exception goes on.
package concurrency;

import android.util.Log;

public final class ExceptionHandling {
    public interface Handler {
        void onException(Exception e);
    }

    public static class DefaultHandler implements Handler {
        @Override
        public void onException(Exception e) {
            Log.e("Executor", "Background execution failure.", e);
        }
    }
}
