// Stand-in for the measurement SDK's bundle callback (Google Play services measurement internals, not served by
// any registry reached here).
package measurement;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
