/*
 * Data-binding class for a permission dialog layout with an image, a title, a description and an
 * allow text view. The public constructor maps the tagged views into five slots, and the private
 * one reads them from that array. dirtyFlags is guarded by this object's lock: invalidateAll sets
 * it and requests a rebind, and executeBindings only resets it.
 */
package app.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PermissionDialogBinding extends BaseViewBinding {

    /**
     * Slot 0 is left for the root, so the four mapped ids take slots 1 to 4 and mapBindings needs
     * an array of 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_permission, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_description, 3);
        VIEW_IDS.put(R.id.tv_allow, 4);
    }

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets it to
     * 1 and a later executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public PermissionDialogBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    // bindings are mapped before the super constructor runs, so they are passed in here
    private PermissionDialogBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view);
        final TextView tvAllow = (TextView) bindings[4];
        final TextView tvDescription = (TextView) bindings[3];
        final ImageView ivPermission = (ImageView) bindings[1];
        final TextView tvTitle = (TextView) bindings[2];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then links this binding to
        // the root view.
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
