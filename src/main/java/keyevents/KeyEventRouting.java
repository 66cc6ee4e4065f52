package keyevents;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

/** Stands for androidx.core.view.KeyEventDispatcher. */
public final class KeyEventRouting {
    private KeyEventRouting() {
    }

    public static boolean dispatch(KeyEventDispatcher.Component component, View root, Window.Callback callback, KeyEvent event) { return KeyEventDispatcher.dispatchKeyEvent(component, root, callback, event); }
}
