/*
 * Data-binding class for a loading layout with a Lottie animation and a text view. The public
 * constructor maps tagged views into a three-slot array, and the private one passes the text view
 * up to AbstractLoadingBinding. dirtyFlags is guarded by this object's lock: invalidateAll sets it
 * and requests a rebind, and executeBindings resets it without writing to any view.
 */
package app.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import word.office.documentreader.docxreader.officeviewer.R;

public final class LoadingBinding extends AbstractLoadingBinding {

    /**
     * Slot 0 of the bindings array is taken by the root, so anim_loading maps to 1 and tv_loading
     * to 2, which is why mapBindings is given a size of 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.anim_loading, 1);
        VIEW_IDS.put(R.id.tv_loading, 2);
    }

    /**
     * Starts at -1 so every bit reads as pending until invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public LoadingBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    // bindings are mapped before the super constructor runs, so they are passed in here
    private LoadingBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (TextView) bindings[2]);
        final LottieAnimationView animLoading = (LottieAnimationView) bindings[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, and setRootTag then links this
        // binding to the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
