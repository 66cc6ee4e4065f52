/*
 * Handles Done in the password popup by opening the PDF at the stored path with the typed password
 * as UTF-8 bytes. Success closes the popup and hands the password to
 * ActivityCallbacks.passwordCallback. A wrong password shows the caution text and keeps the popup
 * open. It does the same check as ChoiceClickListener's password mode, but an IOException is
 * rethrown as UncheckedIOException instead of being logged and passed on.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import callbacks.ActivityCallbacks;
import app.viewbinding.EnterPasswordBinding;
import views.ViewUtils;

import arr.documentreadertwo.ui.popups.EnterPasswordActivity;

import com.lowagie.text.exceptions.BadPasswordException;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.lowagie.text.pdf.PdfReader;

public final class PasswordEditorListener implements TextView.OnEditorActionListener {

    public final EnterPasswordActivity activity;
    /**
     * Holds the file path that is handed to PdfReader together with the password bytes.
     */
    public final String password;

    public PasswordEditorListener(EnterPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String filePath = password;
        EnterPasswordActivity passwordActivity = activity;
        Intrinsics.checkNotNullParameter(passwordActivity, "this$0");
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        String newPassword = String.valueOf(((EnterPasswordBinding) passwordActivity.getBinding()).tietFilePassword.getText());
        try {
            byte[] bytes = newPassword.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The reader is built only to test the password and is then dropped.
            new PdfReader(filePath, bytes);
            // finish is requested before the callback runs, and a missing callback still closes
            // the popup.
            passwordActivity.finish();
            Function1<String, Unit> callback = ActivityCallbacks.passwordCallback;
            if (callback != null) {
                callback.invoke(newPassword);
            }
        } catch (BadPasswordException e) {
            // Only BadPasswordException is caught here; any other exception from PdfReader propagates
            // out of this listener.
            TextView tvCaution = ((EnterPasswordBinding) passwordActivity.getBinding()).tvCaution;
            Intrinsics.checkNotNullExpressionValue(tvCaution, "binding.tvCaution");
            ViewUtils.show(tvCaution);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // True is returned both on success and on a wrong password, so Done is consumed either
        // way.
        return true;
    }
}
