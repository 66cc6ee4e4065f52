package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import arr.documentreadertwo.ui.popups.RenameActivity;

/**
 * Ignores every scan completion. It records nothing and has no modes.
 */
public final class ScanIgnoreListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = RenameActivity.DEFAULT_INDEX;
    }
}
