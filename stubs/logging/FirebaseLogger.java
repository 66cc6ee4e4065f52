// Stand-in for Firebase Crashlytics' logger (Crashlytics is not served by any registry reached here): messages go
// to the system log under the FirebaseCrashlytics tag.
package logging;

import android.util.Log;

public final class FirebaseLogger {
    public static final String TAG = "FirebaseCrashlytics";
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    public void log(String text) {
        // Always logs; Crashlytics' Logger writes debug text only when the tag is loggable at
        // DEBUG.
        Log.d(TAG, text);
    }

    public void warn(String text, Throwable throwable) {
        Log.w(TAG, text, throwable);
    }
}
