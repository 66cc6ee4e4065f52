/*
 * Full-height permission explanation screen with Allow and Later buttons, each wired with index 6
 * to a different ActivityClickListener class. Outside touches do not close it. Back finishes it
 * and then invokes the static onPermissionDialogDismissed callback when one is set.
 */
package arr.documentreadertwo.ui.popups;

import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.AllFilesAccessDialogBinding;

import app.listeners.ActivityClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callbacks.ActivityCallbacks;

import base.BaseActivity;

public final class PermissionDescriptionActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        return AllFilesAccessDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);
        // The window fills the full height.
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void setupCallbacks() {
        ((AllFilesAccessDialogBinding) getBinding()).tvAllow.setOnClickListener(new ActivityClickListener(this, 6));
        ((AllFilesAccessDialogBinding) getBinding()).tvLater.setOnClickListener(new app.ui.callbacks.ActivityClickListener(6, this));
        // Bound to this activity's lifecycle, so the dispatcher drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void bindListeners() {
    }

    /**
     * Always enabled, so every back press while registered runs this handler.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            PermissionDescriptionActivity.this.finish();
            // Read when back is pressed; null means finishing is the only effect.
            final Function0<Unit> callback = ActivityCallbacks.onPermissionDialogDismissed;
            if (callback != null) {
                callback.invoke();
            }
        }
    };
}
