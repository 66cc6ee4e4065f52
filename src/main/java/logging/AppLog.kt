package logging

import android.util.Log

/** The app's log: errors (with their stack trace) and progress messages, under one tag. */
object AppLog {
    private const val TAG = "DocsReader"

    @JvmStatic
    fun logError(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }
}
