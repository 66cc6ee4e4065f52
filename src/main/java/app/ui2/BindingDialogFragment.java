/*
 * Shows a dialog whose content is inflated with data binding from the static layoutRes. The view,
 * the binding and the fragment are then handed to the static bindingCallback. All configuration
 * lives in static fields, so every instance shares it, and it must be set before the fragment is
 * shown. onCreateDialog applies gravity, vertical margin and outside-touch cancelling; onStart
 * sizes the window and clears its background; onResume installs the back-key handler. Both
 * cancelling and back run dismissAction.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.databinding.DataBindingUtil;

/**
 * Extension for all dialogs inflates view by data binding
 */
public class BindingDialogFragment extends DialogFragment {

    public static int layoutRes;
    public static Function0<Unit> dismissAction = DefaultCallback.instance;
    public static boolean canceledOnTouchOutside = true;
    public static boolean fullScreen;
    public static float verticalMargin;
    /**
     * 17 equals Gravity.CENTER, so the window is centred unless this is changed.
     */
    public static int gravity = 17;
    public static Function3<? super View, ? super ViewDataBinding, ? super BindingDialogFragment, Unit> bindingCallback;
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        try {
            // If inflation fails, for example because the layout is not a data-binding layout, the
            // error is logged and null is returned, so no view is shown and binding stays null.
            this.binding = DataBindingUtil.inflate(inflater, layoutRes, container, false, null);
            return this.binding.getRoot();
        } catch (Exception e) {
            logging.AppLog.logError("Inflating Error, You had forget to convert your layout to data binding layout");
            return null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Replaces the DismissKeyListener set in onCreateDialog, so from resume on, back
            // handling follows BackKeyListener.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnCancelListener(new CancelListener());
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the width is always full, and the
                // height is full only when fullScreen is set.
                window.setLayout(-1, fullScreen ? -1 : -2);
            }

            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (bindingCallback != null) {
                Function3<? super View, ? super ViewDataBinding, ? super BindingDialogFragment, Unit>
                        callback = bindingCallback;
                ViewDataBinding binding;
                // A null binding means inflation failed; the exception thrown here is caught below
                // and logged with the same message as a callback failure.
                if ((binding = this.binding) != null)
                    callback.invoke(view, binding, this);
                else
                    throw new IllegalStateException("binding has not been initialized");
            }
        } catch (Exception e) {
            logging.AppLog.logError("Casting error, please make " +
                    "sure you're passing the right binding class");
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThemedDialog dialog = new ThemedDialog(this.requireActivity(), this.getTheme());
        dialog.setOnKeyListener(new DismissKeyListener());
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        Window window2 = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        if (window2 != null) {
            attributes = window2.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            // WindowManager.LayoutParams.verticalMargin is a fraction of the screen height, not
            // pixels.
            attributes.verticalMargin = verticalMargin;
        }
        return (Dialog) dialog;
    }
}
