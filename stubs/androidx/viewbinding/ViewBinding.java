// Stand-in for the view-binding runtime's ViewBinding (no registry serves it): a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
