package app.ui2;

import android.view.MenuItem;

/**
 * Listener for action item clicks and for the end of the contextual action mode
 */

public interface ActionItemClickListener {
    void onActionItemClick(MenuItem item);

    /**
     * Called when the action mode ends, after which the menu drops its mode.
     */
    void onDismiss();
}
