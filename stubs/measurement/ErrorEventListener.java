// Stand-in for the measurement SDK's client-side error-event callback (Google Play services measurement
// internals, not served by any registry reached here).
package measurement;

import android.os.Bundle;

public interface ErrorEventListener {
    void onErrorEvent(String origin, Bundle bundle);
}
