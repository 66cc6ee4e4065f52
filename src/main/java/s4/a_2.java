// Thin name for the bottom-navigation change listener, com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener.
package s4;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public interface a_2 extends BubbleNavigationChangeListener {
}
