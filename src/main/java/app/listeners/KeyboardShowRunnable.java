/*
 * Shows the soft keyboard on one of CreatePdfActivity's two input fields when run: mode 0 targets
 * the file name field and any other mode the password field. The binding is read only at run time,
 * so it must exist by then. The same activity instance is used for both modes.
 */
package app.listeners;

import app.docs.support.CommonUtilKt;

import arr.documentreadertwo.ui.popups.CreatePdfActivity;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardShowRunnable implements Runnable {
    /**
     * 0 for the file name field, any other value for the password field.
     */
    public final int mode;
    public final CreatePdfActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CreatePdfActivity fileNameActivity = activity;
                Intrinsics.checkNotNullParameter(fileNameActivity, "this$0");
                TextInputEditText fileNameField = fileNameActivity.getBinding().tietFileName;
                Intrinsics.checkNotNullExpressionValue(fileNameField, "binding.tietFileName");
                CommonUtilKt.showKeyboard(fileNameActivity, fileNameField);
                return;
            default:
                CreatePdfActivity passwordActivity = activity;
                Intrinsics.checkNotNullParameter(passwordActivity, "this$0");
                TextInputEditText passwordField = passwordActivity.getBinding().tietPassword;
                Intrinsics.checkNotNullExpressionValue(passwordField, "binding.tietPassword");
                CommonUtilKt.showKeyboard(passwordActivity, passwordField);
                return;
        }
    }

    public KeyboardShowRunnable(CreatePdfActivity createPdfActivity, int mode) {
        this.mode = mode;
        this.activity = createPdfActivity;
    }
}
