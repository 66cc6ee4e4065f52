package app.permission;

import android.view.View;

import arr.documentreadertwo.ui.main.MainActivity;

/**
 * A click here changes no state and starts nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only reads MainActivity's static field; the click has no other effect.
        int defaultTab = MainActivity.DEFAULT_TAB;
    }
}
