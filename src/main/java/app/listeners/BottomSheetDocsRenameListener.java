/*
 * Serves three bottom-sheet buttons for one document, selected by ways: 0 toggles the favourite
 * through a background coroutine, 1 opens the rename screen, and any other value just closes the
 * sheet. The actions that need the document check it first and finish the activity when they are
 * done.
 */
package app.listeners;

import android.view.View;

import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity;
import arr.documentreadertwo.ui.popups.RenameActivity;
import kotlin.Pair;
import model.DocModel;
import navigation.ActivityNavigator;
import app.docs.support.DocHelper;
import app.viewmodel.DocsViewModel;
import app.viewmodel.InsertFavouriteCoroutine;

import java.io.File;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class BottomSheetDocsRenameListener implements View.OnClickListener {
	// Selects which button of the bottom sheet this listener serves
	public final int ways;
	public final BottomSheetDocsItemActivity activity;

	@Override
	public final void onClick(View v) {
		switch (this.ways) {
			case 0:
				BottomSheetDocsItemActivity activity = this.activity;
				// Without a model the click does nothing and the sheet stays open.
				if (activity.docModel != null) {
					DocsViewModel viewModel = activity.getViewModel();
					DocModel docModel = activity.docModel;
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertFavouriteCoroutine(viewModel, docModel, null));
					docModel = activity.docModel;
					// The toast type comes from isFavourite, read on this thread right after the
					// launch without waiting for the coroutine. A value of 0 gives type 5 and any
					// other value gives type 6.
					int toastType;
					if(docModel.isFavourite == 0) {
						toastType = 5;
					} else {
						toastType = 6;
					}

					DocHelper.showAdtToast(activity, toastType);
					activity.finish();
				}
				break;
			case 1:
				activity = this.activity;
				DocModel current = activity.docModel;
				// A missing model yields the path "null", which normally fails this check and
				// leads to toast type 8.
				if ((new File(String.valueOf(current != null ? current.path : null))).isFile()) {
					ActivityNavigator.navigate(activity, RenameActivity.class, new Pair[]{new Pair<>("docModel", activity.docModel)});
					activity.finish();
				} else {
					DocHelper.showAdtToast(activity, 8);
				}
				break;
			default:
				activity = this.activity;
				activity.finish();
				// Passing 0 for both animations closes the sheet with no transition.
				activity.overridePendingTransition(0, 0);
		}
	}

	public BottomSheetDocsRenameListener(BottomSheetDocsItemActivity activity, int ways) {
		this.ways = ways;
		this.activity = activity;
	}
}
