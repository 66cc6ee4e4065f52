// Stand-in for one level of the measurement SDK's logger (Google Play services measurement internals, not served
// by any registry reached here): messages go to the system log at this target's priority.
package measurement;

import android.util.Log;

public final class LogTarget {
    public final int priority;
    public final String tag;

    public LogTarget(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void log(Object arg, String message) {
        log(message + " " + arg);
    }

    public void log(Object arg1, Object arg2, String message) {
        log(message + " " + arg1 + " " + arg2);
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
        log(message + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
