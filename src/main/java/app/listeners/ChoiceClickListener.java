/*
 * Handles a click in one of two popups, chosen by mode: mode 0 makes a theme bottom sheet select
 * the system-default theme, and any other mode checks the password typed in a password popup
 * against a PDF file. The host and payload are cast per mode. Mode 0 needs a
 * BottomSheetThemeActivity with a Ref.ObjectRef<ThemeMode> payload, and other modes need an
 * EnterPasswordActivity with the file path as a String payload. A mismatch throws
 * ClassCastException. Results leave through the shared theme reference or
 * ActivityCallbacks.passwordCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;
import callbacks.ActivityCallbacks;
import enums.ThemeMode;
import app.docs.support.DocHelper;
import logging.AppLog;
import app.viewbinding.BottomSheetThemeBinding;
import app.viewbinding.EnterPasswordBinding;
import views.ViewUtils;

import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;
import arr.documentreadertwo.ui.popups.EnterPasswordActivity;

import com.lowagie.text.exceptions.BadPasswordException;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import word.office.documentreader.docxreader.officeviewer.R;
import com.lowagie.text.pdf.PdfReader;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the theme sheet, any other value for the password
     * check.
     */
    public final int mode;
    public final BaseActivity host;
    public final Serializable payload;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BottomSheetThemeActivity themeActivity = (BottomSheetThemeActivity) host;
                // Writing element on this reference below hands the selection back to any code
                // holding the same reference.
                Ref.ObjectRef<ThemeMode> selectedTheme = (Ref.ObjectRef<ThemeMode>) payload;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                Intrinsics.checkNotNullParameter(selectedTheme, "$selectedTheme");
                ThemeMode it = ThemeMode.SYSTEM_DEFAULT;
                TextView tvSystemDefault = ((BottomSheetThemeBinding) themeActivity.getBinding()).tvSystemDefault;
                Intrinsics.checkNotNullExpressionValue(tvSystemDefault, "binding.tvSystemDefault");
                TextView tvLight = ((BottomSheetThemeBinding) themeActivity.getBinding()).tvLight;
                Intrinsics.checkNotNullExpressionValue(tvLight, "binding.tvLight");
                TextView tvDark = ((BottomSheetThemeBinding) themeActivity.getBinding()).tvDark;
                Intrinsics.checkNotNullExpressionValue(tvDark, "binding.tvDark");
                // The three theme rows are refreshed for the new choice before it is stored in the
                // reference.
                DocHelper.updateThemeViews(themeActivity, it, tvSystemDefault, tvLight, tvDark);
                selectedTheme.element = it;
                return;
            default:
                String filePath = (String) payload;
                EnterPasswordActivity passwordActivity = (EnterPasswordActivity) host;
                Intrinsics.checkNotNullParameter(passwordActivity, "this$0");
                String newPassword = String.valueOf(((EnterPasswordBinding) passwordActivity.getBinding()).tietFilePassword.getText());
                try {
                    // The password reaches PdfReader as UTF-8 bytes, so each non-ASCII character takes
                    // several bytes.
                    byte[] bytes = newPassword.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    // Building the reader is the check itself: a wrong password throws
                    // BadPasswordException, and the instance is not kept.
                    new PdfReader(filePath, bytes);
                    // On success the popup finishes first, then the callback, if one is
                    // registered, receives the plain-text password.
                    passwordActivity.finish();
                    Function1<String, Unit> callback = ActivityCallbacks.passwordCallback;
                    if (callback != null) {
                        callback.invoke(newPassword);
                        return;
                    }
                    return;
                } catch (BadPasswordException e) {
                    TextView tvCaution = ((EnterPasswordBinding) passwordActivity.getBinding()).tvCaution;
                    Intrinsics.checkNotNullExpressionValue(tvCaution, "binding.tvCaution");
                    ViewUtils.show(tvCaution);
                    return;
                } catch (Exception e) {
                    AppLog.logger.logError(e);
                    // The error toast is skipped only when the exception message is exactly "No
                    // such device"; a null message becomes the text "null" and so still shows the
                    // toast.
                    if (!Intrinsics.areEqual(String.valueOf(e.getMessage()), "No such device")) {
                        Toast.makeText(passwordActivity, R.string.error_file_opening, 0).show();
                    }
                    Function1<String, Unit> callback = ActivityCallbacks.passwordCallback;
                    if (callback != null) {
                        callback.invoke(newPassword);
                    }
                    passwordActivity.finish();
                    return;
                }
        }
    }

    public ChoiceClickListener(BaseActivity host, Serializable serializable, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = serializable;
    }
}
