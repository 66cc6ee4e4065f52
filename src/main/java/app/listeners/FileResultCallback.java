/*
 * Receives a DocModel, or null, as a one-argument Kotlin function for FilesProcessingActivity. A
 * non-null model is handled as an ITEM action through DocHelper, using the activity's
 * DocsViewModel and false as the last flag. The activity then finishes in every case, including a
 * null result.
 */
package app.listeners;

import enums.DocClickAction;
import app.docs.support.DocHelper;
import model.DocModel;
import app.viewmodel.DocsViewModel;

import arr.documentreadertwo.ui.popups.FilesProcessingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileResultCallback extends Lambda implements Function1 {

    public final FilesProcessingActivity activity;

    public FileResultCallback(FilesProcessingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DocModel docModel = (DocModel) obj;
        FilesProcessingActivity processingActivity = activity;
        if (docModel != null) {
            DocClickAction docClickAction = DocClickAction.ITEM;
            DocHelper.handleDocAction(processingActivity, docModel, docClickAction, (DocsViewModel) processingActivity.viewModel.getValue(), Boolean.FALSE);
        }
        processingActivity.finish();
        return Unit.INSTANCE;
    }
}
