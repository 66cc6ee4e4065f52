// Stand-in for Firebase Crashlytics' logger (Crashlytics is not served by any registry reached here): messages go
// to the system log under the FirebaseCrashlytics tag.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        Log.d(TAG, text);
    }

    public void w(String text, Throwable throwable) {
        Log.w(TAG, text, throwable);
    }
}
