/*
 * Listens for media scan completion with an empty body, ignoring the path and uri.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;


public final class ScanIgnoreListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
