// Stand-in for the measurement SDK's event logger (Google Play services measurement internals, not served by any
// registry reached here): events are written to the system log.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkRules, long timestamp) {
        Log.i("Measurement", origin + " " + name + " " + params + " at " + timestamp);
    }
}
