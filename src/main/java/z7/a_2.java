package z7;

import android.os.Bundle;

import measurement.BundleListener;

/** Stands for the measurement SDK's bundle listener (here its stand-in measurement.BundleListener). */
public interface a_2 extends BundleListener {
    void b(Bundle bundle);

    @Override
    default void onBundle(Bundle bundle) { b(bundle); }
}
