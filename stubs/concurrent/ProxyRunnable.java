// Stand-in for the runnable Firebase's delegating scheduled executor hands to its delegate (firebase-common keeps
// it package-private): runs the command and completes the task's future with its outcome.
package concurrent;

import task.TaskQueue;

public final class ProxyRunnable implements Runnable {
    public final int kind;
    public final Runnable command;
    public final TaskQueue.ExportTask completer;

    public ProxyRunnable(int kind, Runnable command, TaskQueue.ExportTask completer) {
        this.kind = kind;
        this.command = command;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            command.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
