package app.dialog;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;

/**
 * Stands for androidx.appcompat.app.AppCompatCallback: onContentLoaded is onSupportActionModeStarted, onSetup
 * onSupportActionModeFinished and onPrepared onWindowStartingSupportActionMode, which then starts no mode of its own.
 */
public interface DelegateCallback extends AppCompatCallback {
    void onContentLoaded();

    void onSetup();

    void onPrepared();

    @Override
    default void onSupportActionModeStarted(ActionMode mode) { onContentLoaded(); }

    @Override
    default void onSupportActionModeFinished(ActionMode mode) { onSetup(); }

    @Override
    default ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) { onPrepared(); return null; }
}
