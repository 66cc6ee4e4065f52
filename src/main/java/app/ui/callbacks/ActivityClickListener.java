/*
 * Routes a view click to one of eighteen actions picked by actionId, each acting on host after
 * casting it to the type that action expects. Ids 0 to 14 act on individual screens: they request
 * storage access, close dialogs, start PDF creation, delete files, handle an exit rating or rotate
 * a viewer. Id 15 clears a text field, 16 collapses a toolbar's action view, and every other id
 * toggles password masking. The listener keeps no state beyond its two final fields, so the id and
 * host must be chosen together: a host of the wrong type throws ClassCastException only when the
 * view is tapped.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import arr.documentreadertwo.ui.files.FilesActivity;
import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;
import arr.documentreadertwo.ui.popups.CreatePdfActivity;
import arr.documentreadertwo.ui.popups.DeleteActivity;
import arr.documentreadertwo.ui.popups.DetailsActivity;
import arr.documentreadertwo.ui.popups.ExitDialogActivity;
import arr.documentreadertwo.ui.popups.FilesProcessingActivity;
import arr.documentreadertwo.ui.popups.PermissionDescriptionActivity;
import arr.documentreadertwo.ui.popups.RenameActivity;
import arr.documentreadertwo.ui.popups.StoragePermissionDescriptionActivity;
import arr.documentreadertwo.ui.search.SearchActivity;
import arr.documentreadertwo.ui.viewer.doc.DocViewerActivity;
import arr.documentreadertwo.ui.viewer.doc.DocViewerExternalActivity;
import arr.documentreadertwo.ui.viewer.html.HtmlViewerActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerExternalActivity;

import app.viewbinding.ExitDialogBinding;

import app.docs.support.CommonUtilKt;
import app.docs.support.WindowUtilsKt;

import callbacks.ActivityCallbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import permission.PermissionUtils;

import navigation.ActivityNavigator;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.appcompat.widget.Toolbar;

import textfield.ClearableEditHolder;
import textfield.PasswordToggleHolder;

import word.office.documentreader.docxreader.officeviewer.R;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 16 have their own case, and any other value,
     * negative included, falls through to the password toggle.
     */
    public final int actionId;
    /**
     * Screen, holder or toolbar that the chosen branch acts on. It is cast on every click, never
     * at construction, so a mismatch with actionId stays hidden until the view is tapped.
     */
    public final Object host;

    public ActivityClickListener(int actionId, Object host) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Flags set only by the password-toggle and exit-rating branches; every other branch
        // leaves them false.
        boolean masked = false;
        boolean fullRating = false;
        switch (this.actionId) {
            case 0:
                FilesActivity filesActivity = (FilesActivity) this.host;
                // Throws NullPointerException if host is null, before any action runs. The same
                // guard opens every case from 1 to 14.
                Intrinsics.checkNotNullParameter(filesActivity, "this$0");
                // All-files access exists only from API 30. Newer systems go through requestAccess
                // with this screen's launcher, while older ones call openAppSettings instead.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestAccess(filesActivity, filesActivity.permissionLauncher);
                } else {
                    CommonUtilKt.openAppSettings(filesActivity);
                }
                return;
            case 1:
                BottomSheetThemeActivity bottomSheetThemeActivity = (BottomSheetThemeActivity) this.host;
                Intrinsics.checkNotNullParameter(bottomSheetThemeActivity, "this$0");
                bottomSheetThemeActivity.finish();
                // Passing 0 for both animations removes the exit transition, so the sheet closes
                // without the default activity animation.
                bottomSheetThemeActivity.overridePendingTransition(0, 0);
                return;
            case 2:
                CreatePdfActivity createPdfActivity = (CreatePdfActivity) this.host;
                Intrinsics.checkNotNullParameter(createPdfActivity, "this$0");
                // String.valueOf turns a null Editable into the text null rather than failing. The
                // title is then trimmed, so '  report ' becomes 'report'.
                String title = StringsKt.trim((CharSequence) String.valueOf(createPdfActivity.getBinding().tietFileName.getText())).toString();
                // The password keeps any surrounding spaces and may be empty; no check is made on
                // it here.
                String password = String.valueOf(createPdfActivity.getBinding().tietPassword.getText());
                // A name of only whitespace trims to empty and stops here with a short toast
                // (duration 0 is Toast.LENGTH_SHORT). The dialog stays open for another try.
                if (StringsKt.isBlank(title)) {
                    Toast.makeText(createPdfActivity, R.string.input_name_invalid, 0).show();
                    return;
                }
                Class<FilesProcessingActivity> cls = FilesProcessingActivity.class;
                // Extras for the processing screen: the source uri as a string (a null fileUri
                // becomes the text null), the untrimmed password, the trimmed title, and
                // fileProcessing set to 1.
                Pair[] intentExtraArr = {new Pair<>("uri", String.valueOf(createPdfActivity.fileUri)), new Pair<>("passwordPdf", password), new Pair<>("titlePdf", title), new Pair<>("fileProcessing", 1)};
                ActivityNavigator.navigate(createPdfActivity, cls, intentExtraArr);
                // Finishing after navigate removes the create dialog from the back stack once the
                // work has been handed over. The blank-name path above never reaches this line.
                createPdfActivity.finish();
                return;
            case 3:
                DeleteActivity deleteActivity = (DeleteActivity) this.host;
                Intrinsics.checkNotNullParameter(deleteActivity, "this$0");
                // Deletion runs in a new coroutine scope on the IO dispatcher, so onClick returns
                // at once. The dialog is not finished here; what happens next is left to
                // deleteFiles.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> deleteActivity.deleteFiles(continuation));
                return;
            case 4:
                DetailsActivity detailsActivity = (DetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.finish();
                return;
            case 5:
                ExitDialogActivity exitDialogActivity = (ExitDialogActivity) this.host;
                Intrinsics.checkNotNullParameter(exitDialogActivity, "this$0");
                // Only a rating of exactly 5.0 counts as full. Five stars leads to rateApp, while
                // 4.5 or 0 leads to sendFeedback.
                if (((ExitDialogBinding) exitDialogActivity.getBinding()).ratingBar.getRating() == 5.0f) {
                    fullRating = true;
                }
                if (fullRating) {
                    CommonUtilKt.rateApp(exitDialogActivity);
                } else {
                    CommonUtilKt.sendFeedback(exitDialogActivity);
                }
                // userRated is written as true on both paths, and commit stores it synchronously
                // before the dialog finishes. Lazy returns the same editor on both getValue calls,
                // so the put and the commit act on one editor.
                Lazy editorLazy = exitDialogActivity.prefsEditor;
                ((SharedPreferences.Editor) editorLazy.getValue()).putBoolean("userRated", true);
                ((SharedPreferences.Editor) editorLazy.getValue()).commit();
                exitDialogActivity.finish();
                return;
            case 6:
                PermissionDescriptionActivity permissionDescriptionActivity = (PermissionDescriptionActivity) this.host;
                Intrinsics.checkNotNullParameter(permissionDescriptionActivity, "this$0");
                // onPermissionDialogDismissed is shared static state, set by the main screen; it runs
                // before closing.
                Function0<Unit> cancellable = ActivityCallbacks.onPermissionDialogDismissed;
                // With no callback set, the dialog simply closes.
                if (cancellable != null) {
                    cancellable.invoke();
                }
                permissionDescriptionActivity.finish();
                return;
            case 7:
                RenameActivity renameActivity = (RenameActivity) this.host;
                Intrinsics.checkNotNullParameter(renameActivity, "this$0");
                renameActivity.finish();
                return;
            case 8:
                StoragePermissionDescriptionActivity storagePermissionDescriptionActivity = (StoragePermissionDescriptionActivity) this.host;
                Intrinsics.checkNotNullParameter(storagePermissionDescriptionActivity, "this$0");
                // Same dismissal flow as case 6, invoking the same shared callback before
                // finishing.
                Function0<Unit> storageCallback = ActivityCallbacks.onPermissionDialogDismissed;
                if (storageCallback != null) {
                    storageCallback.invoke();
                }
                storagePermissionDescriptionActivity.finish();
                return;
            case 9:
                SearchActivity searchActivity = (SearchActivity) this.host;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Same API 30 split as case 0, using the search screen's own launcher.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestAccess(searchActivity, searchActivity.permissionLauncher);
                    return;
                }
                CommonUtilKt.openAppSettings(searchActivity);
                return;
            case 10:
                DocViewerActivity docViewerActivity = (DocViewerActivity) this.host;
                Intrinsics.checkNotNullParameter(docViewerActivity, "this$0");
                // Same split again, but this viewer passes its resultLauncher.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestAccess(docViewerActivity, docViewerActivity.resultLauncher);
                    return;
                }
                CommonUtilKt.openAppSettings(docViewerActivity);
                return;
            case 11:
                DocViewerExternalActivity docViewerExternalActivity = (DocViewerExternalActivity) this.host;
                Intrinsics.checkNotNullParameter(docViewerExternalActivity, "this$0");
                // Rotation is left entirely to toggleOrientation; nothing else on the screen is
                // touched here.
                WindowUtilsKt.toggleOrientation(docViewerExternalActivity);
                return;
            case 12:
                HtmlViewerActivity htmlViewerActivity = (HtmlViewerActivity) this.host;
                Intrinsics.checkNotNullParameter(htmlViewerActivity, "this$0");
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestAccess(htmlViewerActivity, htmlViewerActivity.permissionLauncher);
                    return;
                }
                CommonUtilKt.openAppSettings(htmlViewerActivity);
                return;
            case 13:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.host;
                Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
                // Both PDF viewers call requestStoragePermission with getPermissionLauncher(),
                // unlike the other screens, which use requestAccess. Below API 30 they also fall
                // back to openAppSettings.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestStoragePermission(pdfViewerActivity, pdfViewerActivity.getPermissionLauncher());
                    return;
                }
                CommonUtilKt.openAppSettings(pdfViewerActivity);
                return;
            case 14:
                PdfViewerExternalActivity pdfViewerExternalActivity = (PdfViewerExternalActivity) this.host;
                Intrinsics.checkNotNullParameter(pdfViewerExternalActivity, "this$0");
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestStoragePermission(pdfViewerExternalActivity, pdfViewerExternalActivity.getPermissionLauncher());
                    return;
                }
                CommonUtilKt.openAppSettings(pdfViewerExternalActivity);
                return;
            case 15:
                // The three remaining branches skip the Intrinsics guard, so a null host fails on
                // its first field or method access instead.
                ClearableEditHolder clearableEditHolder = (ClearableEditHolder) this.host;
                EditText editText = clearableEditHolder.editText;
                // Nothing happens when the holder has no field attached. Otherwise the text is
                // emptied in place, and notifyCleared still runs even if getText returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableEditHolder.notifyCleared();
                }
                return;
            case 16:
                ((Toolbar) this.host).collapseActionView();
                return;
            default:
                // Every id not matched above lands here, so any unexpected id needs a
                // PasswordToggleHolder as host.
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.host;
                TextView textView = passwordToggleHolder.passwordView;
                if (textView != null) {
                    // The caret position is read before the swap. getSelectionEnd returns -1 when
                    // there is no selection, and the check below skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordToggleHolder.passwordView;
                    // Text counts as masked only when its current transformation is a
                    // PasswordTransformationMethod; any other method, or none, counts as visible.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = true;
                    }
                    // Masked text becomes plain when its transformation is removed, and plain text
                    // is masked with the shared instance. For example, a hidden password with the
                    // caret at 6 is shown and the caret is put back at 6.
                    if (masked) {
                        passwordToggleHolder.passwordView.setTransformationMethod(null);
                    } else {
                        passwordToggleHolder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.passwordView.setSelection(selectionEnd);
                    }
                    // onToggle runs after the new masking state and caret are in place, so it sees
                    // the updated view.
                    passwordToggleHolder.onToggle();
                }
                return;
        }
    }
}
