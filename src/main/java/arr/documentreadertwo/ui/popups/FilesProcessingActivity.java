/*
 * Progress screen whose work is picked by the fileProcessing extra. With 0 it loads all files
 * through DocsViewModel and finishes when done. With 1 it creates a PDF from a URI with a title
 * and optional password in the view model's coroutine scope. With 2 it hands a parceled DocModel
 * and password to FilePrintingContinuation on the IO dispatcher. The view model comes from the
 * viewModel lazy field, and closeCallback swallows back presses.
 */
package arr.documentreadertwo.ui.popups;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.viewbinding.AbstractLoadingBinding;

import app.listeners.FileResultCallback;
import app.listeners.FilePrintingContinuation;

import app.docs.support.CreatePdfFromFilesContinuation;
import app.docs.support.FetchFilesUtilKt;

import app.viewmodel.DocsViewModel;

import model.DocModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import base.BaseActivity;

import word.office.documentreader.docxreader.officeviewer.R;

public final class FilesProcessingActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        final AbstractLoadingBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_files_loading,
                null, false, null);
        return binding;
    }

    @Override
    public final void setupViews() {
        // Boxed so that null can mean the intent carried no extras at all.
        Integer mode;
        setFinishOnTouchOutside(false);
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without fileProcessing select
            // the all-files branch.
            mode = extras.getInt("fileProcessing");
        } else {
            mode = null;
        }
        // Value 2 takes the outer else and value 1 the inner else; 0 runs getAllFiles, while null
        // or any other value starts no work.
        if ( mode
                == null || mode != 2) {
            Lazy vm = this.viewModel;
            if ( mode
                    == null || mode != 1) {
                if (mode
                        != null && mode == 0) {
                    // Pins the window to the bottom. verticalMargin is a fraction of the container
                    // height, so 0.08 lifts it by 8 percent, and it is set only when the window
                    // exists.
                    this.getWindow().setGravity(Gravity.BOTTOM);
                    final Window window = this.getWindow();
                    WindowManager.LayoutParams attributes = null;
                    if (window != null) {
                        attributes = window.getAttributes();
                    }
                    if (attributes != null) attributes.verticalMargin = 0.08f;
                    // The first callback finishes unconditionally, the second only when it reports
                    // true; a false report keeps the screen open.
                    FetchFilesUtilKt.getAllFiles(this, (DocsViewModel) vm.getValue(),
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    FilesProcessingActivity.this.finish();
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isDone) {
                                    if (isDone) {
                                        FilesProcessingActivity.this.finish();
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                }
            } else {
                ((AbstractLoadingBinding) this.getBinding()).tvMessage.setText(R.string.creating_pdf);
                final Bundle extras2 = this.getIntent().getExtras();
                // String.valueOf never yields null, so a missing titlePdf becomes the text "null",
                // while a missing password stays null.
                final String title = String.valueOf(extras2 != null ? extras2.getString("titlePdf") : null);
                final Bundle extras3 = this.getIntent().getExtras();
                final String password = extras3 != null ? extras3.getString("passwordPdf") : null;
                final Bundle extras4 = this.getIntent().getExtras();
                final Uri uri = Uri.parse(extras4 != null ? extras4.getString("uri") : null);
                // The PDF job runs in the view model's own scope, so its lifetime follows the view
                // model rather than this activity.
                final CoroutineScope viewModelScope = ((DocsViewModel) vm.getValue()).scope;
                Objects.requireNonNull(uri);
                DocsViewModel viewModel = (DocsViewModel) vm.getValue();
                FileResultCallback listener = new FileResultCallback(this);
                BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePdfFromFilesContinuation(this, uri, title, password, viewModel, listener));
            }
        } else {
            final Bundle extras5 = this.getIntent().getExtras();
            final String pass = extras5 != null ? extras5.getString("passwordPdf") : null;
            DocModel model = null;
            // API 33 added the typed getParcelable, and older versions use the untyped call; model
            // stays null when extras are absent.
            if (Build.VERSION.SDK_INT >= 33) {
                final Bundle extras6 = this.getIntent().getExtras();
                if (extras6 != null) {
                    model = extras6.getParcelable("docModel", DocModel.class);
                }
            } else {
                final Bundle extras7 = this.getIntent().getExtras();
                if (extras7 != null) {
                    model = extras7.getParcelable("docModel");
                }
            }
            (((AbstractLoadingBinding) this.getBinding()).tvMessage).setText(this.getString(arr.docviewer.R.string.loading_file));
            // A fresh scope on Dispatchers.IO is created here, so this job is not cancelled with
            // the activity or the view model.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilePrintingContinuation(this, model, pass));
        }
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void setupCallbacks() {
        // closeCallback has an empty handler, so back presses are consumed and never close this
        // screen.
        getOnBackPressedDispatcher().addCallback(this, closeCallback);
    }

    /**
     * One instance per activity, registered in setupCallbacks.
     */
    public final CloseCallback closeCallback = new CloseCallback();

    /**
     * DocsViewModel is resolved on first getValue through ViewModelFactory.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this));
}
