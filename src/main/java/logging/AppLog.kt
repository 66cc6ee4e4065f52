/*
 * Sends all app logging through android.util.Log under one tag. Every alias calls logError or
 * logInfo, so a change there reaches every caller.
 */
package logging

import android.util.Log

/** The app's log: errors (with their stack trace) and progress messages, under one tag. */
object AppLog {
    private const val TAG = "DocsReader"

    @JvmStatic
    fun logError(t: Throwable) {
        // A throwable with no message still logs its stack trace.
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

    // The same calls under the other names callers use
    @JvmField
    val instance = this

    @JvmField
    val logger = this

    @JvmStatic
    fun e(t: Throwable) = logError(t)

    @JvmStatic
    fun e(message: String) = logError(message)

    @JvmStatic
    fun error(t: Throwable) = logError(t)

    @JvmStatic
    fun logException(t: Throwable) = logError(t)

    @JvmStatic
    fun log(t: Throwable) = logError(t)

    @JvmStatic
    fun d(message: String) = logInfo(message)
}
