/*
 * Listens for media scan completion. In any mode but 0, it sets the shared
 * ActivityCallbacks.mediaScanned flag to true; mode 0 returns without touching it. The scanned
 * path and uri are not used in either case.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import callbacks.ActivityCallbacks;


public final class ScanFlagListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0:
                return;
            default:
                ActivityCallbacks.mediaScanned = true;
                return;
        }
    }

    public ScanFlagListener(int mode) {
        this.mode = mode;
    }
}
