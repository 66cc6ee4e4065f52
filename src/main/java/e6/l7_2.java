package e6;

import android.os.Bundle;

import measurement.ErrorEventListener;

/** Stands for the measurement SDK's error-event listener (here its stand-in measurement.ErrorEventListener). */
public interface l7_2 extends ErrorEventListener {
    void a(String origin, Bundle bundle);

    @Override
    default void onErrorEvent(String origin, Bundle bundle) { a(origin, bundle); }
}
