/*
 * Holds a ConstraintLayout root and one text view, both passed in by the caller because this class
 * has no inflate or bind method.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvText;

    public SimpleTextBinding(
            ConstraintLayout rootView,
            TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
