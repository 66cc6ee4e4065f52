/*
 * Abstract data-binding base for a loading layout that exposes one TextView under two field names,
 * with subclasses finding the views and passing that text view in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingBinding extends ViewDataBinding {

    public static final int EMPTY_FLAGS;

    static {
        EMPTY_FLAGS = 0;
    }

    public final TextView tvLoading;

    /** The same view under the name the processing screen uses. */
    public final TextView tvMessage;

    public AbstractLoadingBinding(
            Object bindingComponent,
            View view,
            TextView tvLoading
    ) {
        // The 0 is the count of observed local fields handed to ViewDataBinding.
        super(bindingComponent, view, 0);
        this.tvLoading = tvLoading;
        this.tvMessage = tvLoading;
    }
}
