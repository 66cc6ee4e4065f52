package app.bookmarks;

import config.BuildConfig;

/**
 * Every mode ends with searchEnabled set back to true.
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
                int success = RecentFragment.initialTab;
                BuildConfig.searchEnabled = true;
                return;
        }
        BuildConfig.searchEnabled = true;
    }
}
