// Stand-in for the measurement SDK's logger (Google Play services measurement internals, not served by any
// registry reached here): one LogTarget per level.
package measurement;

import android.util.Log;

public final class MeasurementLogger {
    public static final String TAG = "FA";
    public final LogTarget error = new LogTarget(Log.ERROR, TAG);
    public final LogTarget serviceError = new LogTarget(Log.ERROR, TAG);
    public final LogTarget internalError = new LogTarget(Log.ERROR, TAG);
    public final LogTarget warning = new LogTarget(Log.WARN, TAG);
    public final LogTarget serviceWarning = new LogTarget(Log.WARN, TAG);
    public final LogTarget internalWarning = new LogTarget(Log.WARN, TAG);
    public final LogTarget info = new LogTarget(Log.INFO, TAG);
    public final LogTarget verbose = new LogTarget(Log.VERBOSE, TAG);
    public final LogTarget debug = new LogTarget(Log.DEBUG, TAG);

    public String getLogTag() {
        return TAG;
    }
}
