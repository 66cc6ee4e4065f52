/*
 * Runs a create-PDF dialog screen that proposes a time-stamped file name and keeps Done enabled
 * only while that name is not blank. initData reads the target uri from the intent extras, fills
 * in the default name and schedules a delayed task on the main thread. bindListeners wires the
 * password, Done and Cancel views to their click listeners and adds a text watcher and an
 * editor-action handler to the name field. Outside touches do not close the window, and every
 * method reads the views through the binding built by createBinding.
 */
package arr.documentreadertwo.ui.popups;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewbinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ActivityClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.permission.PopupClickListener;

import kotlin.text.StringsKt;

import app.listeners.EditorActionHandler;
import app.listeners.KeyboardShowRunnable;

import base.BaseActivity;

import logging.AppLog;


import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class CreatePdfActivity extends BaseActivity<ActivityBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from the "uri" extra in initData and null before that runs.
     */
    public Uri fileUri;

    @Override
    public void initData() {
        BaseBundle extras = getIntent().getExtras();
        this.fileUri = Uri.parse(extras == null ? null : extras.getString("uri"));

        long currentTimeMillis = System.currentTimeMillis();
        String dateText;

        try {

            // Locale.US keeps the digits ASCII whatever the device locale. hh is a 12-hour field
            // with no AM/PM marker, so 14:05:09 and 02:05:09 both give 02.05.09 in the time part,
            // with dots rather than colons between the parts.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd hh.mm.ss", Locale.US);
            dateText = simpleDateFormat.format(new Date(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(dateText, "{\n        val sdf = Simp…sdf.format(netDate)\n    }");
        } catch (Exception ex) {

            AppLog.INSTANCE.error(ex);

            // On any formatting failure the error is logged and this fixed text stands in for the
            // stamp, giving the name "PDF new date".
            dateText = "new date";
        }
        // The result is "PDF " followed by the stamp, which is 17 characters: 8 date digits, a
        // space and 8 for the time.
        final String defaultName = "PDF ".concat(dateText);


        getBinding().tietFileName.setText(defaultName);
        // Posted to the main looper with a 500 ms delay, so it runs after this method has returned
        // and the name has been set.
        new Handler(Looper.getMainLooper()).postDelayed(new KeyboardShowRunnable(this, 0), 500L);
    }

    @Override
    public void bindListeners() {
        // The password view uses the ActivityClickListener from app.listeners, while Done uses the
        // one imported from app.ui.callbacks. The two share a name but take their arguments in
        // opposite order.
        getBinding().tvPassword.setOnClickListener(new app.listeners.ActivityClickListener(this, 1));
        getBinding().tvDone.setOnClickListener(new ActivityClickListener(2, this));
        getBinding().tvCancel.setOnClickListener(new PopupClickListener(this, 2));
        TextInputEditText tietFileName = getBinding().tietFileName;
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ActivityBinding binding = CreatePdfActivity.this.getBinding();
                boolean blank = false;
                // A null editable leaves blank false, so Done stays enabled. StringsKt.isBlank is
                // true for empty or whitespace-only text, so "" and "   " disable Done while " a"
                // enables it.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null && StringsKt.isBlank(text)) {
                        blank = true;
                    }
                }
                // Done is only available for a non-blank file name
                binding.tvDone.setEnabled(!blank);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        // Done's enabled state changes only on text edits made after this watcher is attached.
        tietFileName.addTextChangedListener(mTextWatcher);
        // Keyboard action-key presses in the name field go to EditorActionHandler.
        getBinding().tietFileName.setOnEditorActionListener(new EditorActionHandler(this, 0));
    }

    @Override
    public void configureWindow() {
        // Touches outside the dialog window do not finish the activity.
        setFinishOnTouchOutside(false);
    }

    /**
     * Required views are checked in a fixed order, with id naming the first one that is absent. The
     * divider, the file-name layout, the set-name label and the title are only checked. The
     * password field and its layout are kept in the binding.
     */
    @Override
    public ActivityBinding createBinding() {
        // Inflated without a parent, so the root's layout_ attributes are not applied as layout
        // params here.
        View view = getLayoutInflater().inflate(R.layout.dialog_create_pdf, null, false);

        int id = R.id.divider;
        if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider)) != null) {
            id = R.id.tiet_file_name;
            TextInputEditText tietFileName = ViewBindings.findChildViewById(view, R.id.tiet_file_name);
            if (tietFileName != null) {
                id = R.id.tiet_password;
                TextInputEditText tietPassword = ViewBindings.findChildViewById(view, R.id.tiet_password);
                if (tietPassword != null) {
                    id = R.id.til_file_name;
                    if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_file_name)) != null) {
                        id = R.id.til_password;
                        TextInputLayout tilPassword = ViewBindings.findChildViewById(view, R.id.til_password);
                        if (tilPassword != null) {
                            id = R.id.tv_cancel;
                            TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                            if (tvCancel != null) {
                                id = R.id.tv_done;
                                TextView tvDone = ViewBindings.findChildViewById(view, R.id.tv_done);
                                if (tvDone != null) {
                                    id = R.id.tv_password;
                                    TextView tvPassword = ViewBindings.findChildViewById(view, R.id.tv_password);
                                    if (tvPassword != null) {
                                        id = R.id.tv_set_name;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_set_name)) != null) {
                                            id = R.id.tv_title;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                                // The root must be a ScrollView; another root type
                                                // fails here with ClassCastException.
                                                final ScrollView scrollView = (ScrollView) view;
                                                return new ActivityBinding(
                                                        scrollView, tietFileName, tietPassword, tilPassword, tvCancel, tvDone, tvPassword
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the name of the first missing view from the last id assigned before the failing
        // check.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                        .concat(resourceName));
    }
}
