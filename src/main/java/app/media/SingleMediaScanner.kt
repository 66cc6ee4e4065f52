/*
 * Scans one path from its constructor with the application context, passing no MIME type and no
 * completion callback.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection

/** Asks the media scanner to scan one file as soon as it is created. */
class SingleMediaScanner(context: Context, path: String) {
    init {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
    }
}
