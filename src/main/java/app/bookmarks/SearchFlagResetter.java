package app.bookmarks;

import callbacks.ActivityCallbacks;

/**
 * Every mode ends with the click flag ActivityCallbacks.clickEnabled set back to true.
 */
public final class SearchFlagResetter implements Runnable {

    public final int mode;

    public SearchFlagResetter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActivityCallbacks.clickEnabled = true;
                return;
        }
        ActivityCallbacks.clickEnabled = true;
    }
}
