// Stand-in for the bubble bottom-navigation library's change listener (no registry serves the library).
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
