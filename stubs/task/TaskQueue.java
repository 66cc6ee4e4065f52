// Stand-in for Firebase's delegating scheduled future (firebase-common keeps it package-private): the result of a
// task handed to a TaskExecutor, completed through its ExportTask.
package task;

public class TaskQueue {
    public Object result;
    public Exception failure;
    public boolean done;

    public final ExportTask completer = new ExportTask();

    public final class ExportTask {
        public void set(Object value) {
            result = value;
            done = true;
        }

        public void setException(Exception e) {
            failure = e;
            done = true;
        }
    }
}
