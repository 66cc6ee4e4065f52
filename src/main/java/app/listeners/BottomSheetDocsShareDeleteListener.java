/*
 * Serves two bottom-sheet buttons for one document, chosen by ways: 0 sends the file through a
 * SEND intent aimed at one fixed app package, and any other value opens the delete screen. Both
 * branches first require the model path to name an existing regular file; otherwise toast type 8
 * is shown and the sheet stays open. After the check passes, the activity finishes even when
 * sharing failed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity;
import arr.documentreadertwo.ui.popups.DeleteActivity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import logging.AppLog;
import model.DocModel;
import navigation.ActivityNavigator;
import app.docs.support.DocHelper;

import java.io.File;

public final class BottomSheetDocsShareDeleteListener implements View.OnClickListener {

    // Selects which button of the bottom sheet this listener serves
    public final int field_ways;
    public final BottomSheetDocsItemActivity buttonClick;

    @Override
    public final void onClick(View v) {
        switch (this.field_ways) {
            case 0:
                BottomSheetDocsItemActivity activity = buttonClick;
                DocModel current = activity.docModel;
                if ((new File(String.valueOf(current != null ? current.path : null))).isFile()) {
                    DocModel docModel = activity.docModel;
                    String path;
                    File file;
                    if (docModel != null && (path = docModel.path) != null) {
                        file = new File(path);
                    } else {
                        file = new File(String.valueOf(activity.filePath));
                    }

                    try {
                        // The content URI comes from a FileProvider whose authority is the package
                        // name plus ".provider". A file outside the provider's configured paths
                        // makes this call throw, and the outer catch only logs it, with no toast.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.EMAIL", "");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the content URI.
                        intent.setFlags(1);
                        // The MIME type is looked up from the file extension, and an unknown
                        // extension gives a null type.
                        intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file)));
                        // Because the intent is limited to one package, startActivity throws when
                        // that app is absent. The inner catch then shows the exception message as
                        // a long toast, when there is one, and logs the exception.
                        intent.setPackage("com.google.android.apps.docs");

                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            String message = e.getLocalizedMessage();
                            if (message != null) {
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            }

                            AppLog.INSTANCE.logException(e);
                        }
                    } catch (Exception e) {
                        AppLog.INSTANCE.logException(e);
                    } catch (Error e) {
                        AppLog.INSTANCE.logException(e);
                    }

                    activity.finish();
                } else {
                    DocHelper.showAdtToast(activity, 8);
                }
                break;
            default:
                activity = buttonClick;
                DocModel selected = activity.docModel;
                if ((new File(String.valueOf(selected != null ? selected.path : null))).isFile()) {
                    // The single document is wrapped in a mutable ArrayList under docModelList,
                    // and fileFromViewer is passed along unchanged.
                    ActivityNavigator.navigate(activity, DeleteActivity.class, new Pair[]{new Pair<>("docModelList", new java.util.ArrayList<>(CollectionsKt.listOf(activity.docModel))), new Pair<>("fileFromViewer", activity.fileFromViewer)});
                    activity.finish();
                } else {
                    DocHelper.showAdtToast(activity, 8);
                }
        }
    }

    public BottomSheetDocsShareDeleteListener(BottomSheetDocsItemActivity activity, int ways) {
        field_ways = ways;
        buttonClick = activity;
    }
}
