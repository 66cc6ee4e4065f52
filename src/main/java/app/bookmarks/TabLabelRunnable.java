/*
 * Captures a tab's index, the selected index, a label view and the fragment whose typefaces it
 * reads, then applies the matching typeface when run.
 */
package app.bookmarks;

import android.view.View;
import android.widget.TextView;

/**
 * Sets one tab label's typeface: bold when its tab is the selected one, regular otherwise.
 */
public final class TabLabelRunnable implements Runnable {
    public final int index;
    public final int selectedIndex;
    public final View textView;
    public final RecentFragment recentFragment;

    public TabLabelRunnable(int index, int selectedIndex, View textView, RecentFragment recentFragment) {
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.textView = textView;
        this.recentFragment = recentFragment;
    }

    /**
     * The view is cast to TextView, so passing any other kind of view throws ClassCastException.
     */
    @Override
    public final void run() {
        ((TextView) textView).setTypeface(index == selectedIndex
                ? recentFragment.getBoldTypeface() : recentFragment.getRegularTypeface());
    }
}
