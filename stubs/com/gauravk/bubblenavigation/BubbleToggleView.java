// Stand-in for the bubble bottom-navigation library's item (no registry serves the library): a labelled
// item whose active state is shown by its selected state.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleToggleView extends AppCompatTextView {
    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setSelected(active);
    }
}
