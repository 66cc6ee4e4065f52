/*
 * Listens for media scan completion and takes no action in either mode; the path and uri are
 * ignored.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;


public final class ScanIdleListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public ScanIdleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
