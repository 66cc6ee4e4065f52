package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/** Asks the media scanner to scan one file as soon as it is created. */
class SingleMediaScanner(context: Context, private val path: String) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }
}
