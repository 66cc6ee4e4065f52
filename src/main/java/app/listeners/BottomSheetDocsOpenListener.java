/*
 * Handles clicks on one of three bottom-sheet buttons for a single document, chosen by the ways
 * value given at construction: 0 shares the file, 1 hands it on for opening, and any other value
 * opens its details screen. Each branch reads docModel, filePath and password from the owning
 * activity and finishes that activity when it succeeds. Branch 1 and the default branch first
 * require the model path to name an existing regular file; otherwise they show toast type 8 and
 * the sheet stays open.
 */
package app.listeners;

import android.view.View;

import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity;
import arr.documentreadertwo.ui.popups.DetailsActivity;
import arr.documentreadertwo.ui.popups.FilesProcessingActivity;
import callbacks.ActivityCallbacks;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.DocModel;
import navigation.ActivityNavigator;
import app.docs.support.CommonUtilKt;
import app.docs.support.DocHelper;

import java.io.File;

public final class BottomSheetDocsOpenListener implements View.OnClickListener {

	// Selects which button of the bottom sheet this listener serves
	public final int field_ways;
	public final BottomSheetDocsItemActivity buttonClick;

	@Override
	public final void onClick(View v) {
		// Case 0 makes no existence check and shares whatever file the path resolves to.
		switch (this.field_ways) {
			case 0:
				BottomSheetDocsItemActivity activity = buttonClick;
				DocModel model = activity.docModel;
				File file;
				if(model != null) {
					String modelPath = model.path;
					file = modelPath != null ? new File(modelPath) : null;
				} else {
					file = null;
				}

				// When the model or its path is null, filePath is used instead; String.valueOf
				// turns a null filePath into the text "null".
				if(file == null) {
					file = new File(String.valueOf(activity.filePath));
				}

				CommonUtilKt.shareFile(activity, file);
				buttonClick.finish();
				break;
			case 1:
				activity = buttonClick;
				DocModel current = activity.docModel;
				// A null model or path becomes the file name "null" here, so the test fails and
				// the toast runs unless such a file exists.
				if ((new File(String.valueOf(current != null ? current.path : null))).isFile()) {
					String password = activity.password;
					// A null or empty password sends the path to the static pdfCallback. If no
					// callback is set, nothing is opened, but the activity still finishes.
					if (password == null || password.length() == 0) {
						Function1<String, Unit> callback = ActivityCallbacks.pdfCallback;
						if(callback != null) {
							DocModel docModel = activity.docModel;
							String path;
							if(docModel == null || (path = docModel.path) == null) {
								path = String.valueOf(activity.filePath);
							}

							callback.invoke(path);
						}
					} else {
						// With a password, FilesProcessingActivity receives the password, the
						// model and processing mode 2 as extras.
						Pair[] extras = new Pair[3];
						extras[0] = new Pair<>("passwordPdf", activity.password);
						extras[1] = new Pair<>("docModel", activity.docModel);
						extras[2] = new Pair<>("fileProcessing", 2);

						ActivityNavigator.navigate(activity, FilesProcessingActivity.class, extras);
					}

					activity.finish();
					break;
				}

				DocHelper.showAdtToast(activity, 8);
				break;
			default:
				activity = buttonClick;
				DocModel selected = activity.docModel;
				if ((new File(String.valueOf(selected != null ? selected.path : null))).isFile()) {
					Pair[] detailsExtras = new Pair[1];
					detailsExtras[0] = new Pair<>("docModel", activity.docModel);

					ActivityNavigator.navigate(activity, DetailsActivity.class, detailsExtras);
					activity.finish();
					break;
				}

				DocHelper.showAdtToast(activity, 8);
		}
	}

	public BottomSheetDocsOpenListener(BottomSheetDocsItemActivity activity, int ways) {
		field_ways = ways;
		buttonClick = activity;
	}
}
