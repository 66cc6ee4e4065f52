/*
 * Routes clicks from several popup and viewer activities through one listener. The action code
 * decides both the branch and the activity class that target is cast to. Branches close their
 * screen or drawer and may hand a result back through static callbacks in ActivityCallbacks, such
 * as discardImagesCallback after discarding or pageCallback with a chosen page. Other branches
 * record a rating choice in preferences, rename a file, or ask for storage access. Pairing a code
 * with a target of the wrong class fails with ClassCastException when the view is clicked.
 */
package app.permission;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import arr.documentreadertwo.ui.main.MainActivity;
import arr.documentreadertwo.ui.popups.BottomSheetSortActivity;
import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;
import arr.documentreadertwo.ui.popups.CreatePdfActivity;
import arr.documentreadertwo.ui.popups.DiscardImagesActivity;
import arr.documentreadertwo.ui.popups.ExitDialogActivity;
import arr.documentreadertwo.ui.popups.GoToPageActivity;
import arr.documentreadertwo.ui.popups.RenameActivity;
import arr.documentreadertwo.ui.viewer.doc.DocViewerExternalActivity;

import base.BaseActivity;

import callbacks.ActivityCallbacks;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import navigation.ActivityNavigator;

import permission.PermissionUtils;

import app.docs.support.CommonUtilKt;

import app.viewbinding.DrawerActivityBinding;
import app.viewbinding.ExitDialogBinding;
import app.viewbinding.GoToPageBinding;

import views.ViewUtils;

import java.io.File;

import word.office.documentreader.docxreader.officeviewer.R;
import kotlin.io.FilesKt;

public final class PopupClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as KeyEvent.Callback, which every Activity implements, so one field can carry any of
     * the activities cast in onClick.
     */
    public final KeyEvent.Callback target;

    public PopupClickListener(KeyEvent.Callback keyEvent, int action) {
        this.action = action;
        this.target = keyEvent;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Stays 0; it is the false result of the rating comparison in case 4.
        int defaultFlag = 0;
        KeyEvent.Callback keyEvent = this.target;
        switch (action) {
            case 0:
                BaseActivity activity = (MainActivity) keyEvent;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerActivityBinding) activity.getBinding()).drawerLayout.close();
                // An empty Pair array starts the theme sheet with no extras.
                ActivityNavigator.startActivity(activity, BottomSheetThemeActivity.class, new Pair[0]);
                return;
            case 1:
                BottomSheetSortActivity sortActivity = (BottomSheetSortActivity) keyEvent;
                Intrinsics.checkNotNullParameter(sortActivity, "this$0");
                sortActivity.finish();
                // Zero for both animation resources turns off the transition when the sort sheet
                // closes.
                sortActivity.overridePendingTransition(0, 0);
                return;
            case 2:
                CreatePdfActivity createPdfActivity = (CreatePdfActivity) keyEvent;
                Intrinsics.checkNotNullParameter(createPdfActivity, "this$0");
                createPdfActivity.finish();
                return;
            case 3:
                DiscardImagesActivity discardImagesActivity = (DiscardImagesActivity) keyEvent;
                Intrinsics.checkNotNullParameter(discardImagesActivity, "this$0");
                discardImagesActivity.finish();
                // finish() only schedules the close, so the callback still runs while the activity
                // exists; when no callback is set, the dialog just closes.
                Function0<Unit> cancellable = ActivityCallbacks.discardImagesCallback;
                if (cancellable != null) {
                    cancellable.invoke();
                    return;
                }
                return;
            case 4:
                ExitDialogActivity exitActivity = (ExitDialogActivity) keyEvent;
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                // Only a full five-star rating goes to rateApp; any lower rating, including 0 on
                // an untouched bar, goes to sendFeedback.
                if ((((ExitDialogBinding) exitActivity.getBinding()).ratingBar.getRating() == 5.0f ? 1 : defaultFlag) != 0) {
                    CommonUtilKt.rateApp(exitActivity);
                } else {
                    CommonUtilKt.sendFeedback(exitActivity);
                }
                // Both getValue calls return the one editor that Lazy creates, so the put and the
                // commit act on the same edit; commit writes synchronously before the dialog
                // finishes.
                Lazy lazy = exitActivity.prefsEditor;
                ((SharedPreferences.Editor) lazy.getValue()).putBoolean("userRated", true);
                ((SharedPreferences.Editor) lazy.getValue()).commit();
                exitActivity.finish();
                return;
            case 5:
                GoToPageActivity goToPageActivity = (GoToPageActivity) keyEvent;
                Intrinsics.checkNotNullParameter(goToPageActivity, "this$0");
                try {
                    // Input is 1-based and is turned into a 0-based index. With totalPages 10,
                    // entering 3 gives 2, while entering 11 gives 10, which fails the range check.
                    int pageIndex = Integer.parseInt(String.valueOf(((GoToPageBinding) goToPageActivity.getBinding()).tietFilePageNumber.getText())) - 1;
                    // An entry of 0 or less (pageIndex below 0) or any index at or past totalPages shows the
                    // caution text instead of jumping.
                    if (pageIndex >= 0 && pageIndex < goToPageActivity.totalPages) {
                        Function1<Integer, Unit> function1 = ActivityCallbacks.pageCallback;
                        if (function1 != null) {
                            // The callback gets the 0-based index; when none is registered, the
                            // dialog still closes without moving to a page.
                            function1.invoke(pageIndex);
                        }
                        goToPageActivity.finish();
                        return;
                    }
                    TextView textView = ((GoToPageBinding) goToPageActivity.getBinding()).tvCaution;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCaution");
                    ViewUtils.show(textView);
                    ((GoToPageBinding) goToPageActivity.getBinding()).tvCaution.setText(
                            goToPageActivity.getString(R.string.total_pages, Integer.valueOf(goToPageActivity.totalPages))
                    );
                    return;
                } catch (Exception ignored) {
                    // Empty or non-numeric text makes parseInt throw and lands here, so the click
                    // is dropped without showing the caution.
                    return;
                }
            case 6:
                RenameActivity renameActivity = (RenameActivity) keyEvent;
                Intrinsics.checkNotNullParameter(renameActivity, "this$0");
                // Surrounding whitespace is removed before comparing: for an old file report.pdf,
                // typing " report " counts as unchanged.
                String newName = StringsKt.trim((CharSequence) String.valueOf(renameActivity.getBinding().editText.getText())).toString();
                File file = renameActivity.oldFile;
                // mOldFile must be set before this click. If it is null, throwUninitializedPropertyAccessException is called and a
                // NullPointerException is thrown.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oldFile");
                    throw null;
                }
                // An unchanged name only closes the dialog. Any other name starts
                // DoneClickRenameCoroutine on Dispatchers.IO.
                if (Intrinsics.areEqual(newName, FilesKt.getNameWithoutExtension(file))) {
                    renameActivity.finish();
                    return;
                } else {
                    renameActivity.renameTo(newName);
                    return;
                }
            default:
                DocViewerExternalActivity docViewerExternalActivity = (DocViewerExternalActivity) keyEvent;
                Intrinsics.checkNotNullParameter(docViewerExternalActivity, "this$0");
                // Same API-30 split as the main menu: level 30 and up requests storage permission
                // through the viewer's launcher, and older levels open the app settings.
                if (Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.requestStoragePermission(docViewerExternalActivity, docViewerExternalActivity.permissionLauncher);
                    return;
                } else {
                    CommonUtilKt.openAppSettings(docViewerExternalActivity);
                    return;
                }
        }
    }
}
