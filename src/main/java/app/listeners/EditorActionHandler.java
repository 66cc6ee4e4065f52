/*
 * Handles the keyboard Done action in two text popups, chosen by mode. Mode 0 reads a file name
 * and password in CreatePdfActivity and starts FilesProcessingActivity with the uri, password,
 * title and processing code 1. Any other mode renames a file from RenameActivity. Other IME
 * actions return false so default handling runs, and the host is cast per mode, so it must match.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;
import navigation.ActivityNavigator;

import arr.documentreadertwo.ui.popups.CreatePdfActivity;
import arr.documentreadertwo.ui.popups.FilesProcessingActivity;
import arr.documentreadertwo.ui.popups.RenameActivity;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import word.office.documentreader.docxreader.officeviewer.R;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseActivity host;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                CreatePdfActivity createPdfActivity = (CreatePdfActivity) host;
                Intrinsics.checkNotNullParameter(createPdfActivity, "this$0");
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // The name is trimmed, so a name of only spaces counts as blank and is refused;
                // the password is passed untrimmed and may be empty.
                String fileName = String.valueOf(StringsKt.trim((CharSequence) String.valueOf(createPdfActivity.getBinding().tietFileName.getText())));
                String password = String.valueOf(createPdfActivity.getBinding().tietPassword.getText());
                if (!StringsKt.isBlank(fileName)) {
                    ActivityNavigator.startActivity(createPdfActivity, FilesProcessingActivity.class, new Pair[]{new Pair<>("uri", String.valueOf(createPdfActivity.fileUri)), new Pair<>("passwordPdf", password), new Pair<>("titlePdf", fileName), new Pair<>("fileProcessing", 1)});
                    // The popup finishes right after starting the next screen, so it is not left
                    // on the back stack.
                    createPdfActivity.finish();
                    return true;
                }
                Toast.makeText(createPdfActivity, R.string.input_name_invalid, 0).show();
                // A blank name shows the toast and returns false, leaving the Done action
                // unconsumed.
                return false;
            default:
                RenameActivity renameActivity = (RenameActivity) host;
                Intrinsics.checkNotNullParameter(renameActivity, "this$0");
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                String newName = String.valueOf(StringsKt.trim((CharSequence) String.valueOf(renameActivity.getBinding().editText.getText())));
                File file = renameActivity.oldFile;
                // oldFile must be set before Done is pressed; otherwise an uninitialized-property
                // exception is thrown.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oldFile");
                    throw null;
                }
                // The comparison is against the name without its extension, so typing report for
                // report.pdf just closes the popup without renaming.
                if (Intrinsics.areEqual(newName, FilesKt.getNameWithoutExtension(file))) {
                    renameActivity.finish();
                } else {
                    renameActivity.renameTo(newName);
                }
                return true;
        }
    }

    public EditorActionHandler(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.host = baseActivity;
    }
}
