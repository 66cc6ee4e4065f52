/*
 * Abstract data-binding base whose constructor passes 0 observed local fields to ViewDataBinding.
 */
package app.viewbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    public BaseViewBinding(
            Object bindingComponent,
            View view
    ) {
        super(bindingComponent, view, 0);
    }
}
