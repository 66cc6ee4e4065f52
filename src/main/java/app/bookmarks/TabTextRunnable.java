/*
 * Walks every tab of a TabLayout. For each tab whose view contains a TextView child, it posts a
 * TabLabelRunnable to that text view carrying the tab's index, the selected index and the
 * RecentFragment.
 */
package app.bookmarks;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.core.view.ViewGroupKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TabTextRunnable implements Runnable {

    public final TabLayout tabLayout;

    public final int selectedIndex;

    public final RecentFragment recentFragment;

    public TabTextRunnable(TabLayout tabLayout, int selectedIndex, RecentFragment recentFragment) {
        this.tabLayout = tabLayout;
        this.selectedIndex = selectedIndex;
        this.recentFragment = recentFragment;
    }

    @Override
    public final void run() {
        TabLayout tabLayout = this.tabLayout;
        // These checks throw when either captured value is null, before any tab is touched.
        Intrinsics.checkNotNullParameter(tabLayout, "$this_apply");
        RecentFragment recentFragment = this.recentFragment;
        Intrinsics.checkNotNullParameter(recentFragment, "this$0");
        int tabCount = tabLayout.getTabCount();
        int i = 0;
        while (i < tabCount) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs that are null or have no view are skipped, but i still advances, so indexes
            // stay aligned with tab positions.
            if (tab != null) {
                TabLayout.TabView tabView = tab.view;
                if (tabView != null) {
                    // Post to the first TextView child of the tab
                    View textView = null;
                    Iterator<View> iterator = ViewGroupKt.getChildren(tabView).iterator();
                    while (iterator.hasNext()) {
                        View child = iterator.next();
                        if (child instanceof TextView) {
                            textView = child;
                            break;
                        }
                    }
                    if (textView != null) {
                        ((TextView) textView).post(new TabLabelRunnable(i, this.selectedIndex, textView, recentFragment));
                    }
                }
            }
            i++;
        }
    }
}
