// Stand-in for the bubble bottom-navigation library's bar (no registry serves the library): a row of
// BubbleToggleView items; a tap activates one and reports its position.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public class BubbleNavigationLinearView extends LinearLayout {
    private BubbleNavigationChangeListener listener;
    private int current = -1;

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (position != current) {
                    setCurrentActiveItem(position);
                    if (listener != null) listener.onNavigationChanged(v, position);
                }
            });
        }
        // This stub always activates item 0 after inflation, unlike the library, which starts from
        // the item marked active in the layout.
        setCurrentActiveItem(0);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentActiveItem(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((BubbleToggleView) getChildAt(i)).setActive(i == position);
        }
    }
}
