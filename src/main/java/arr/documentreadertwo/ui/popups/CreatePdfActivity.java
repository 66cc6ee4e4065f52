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

/**
 * Dialog-style activity that asks for the name, and optionally a password, of a PDF to create from
 * the "uri" extra.
 */
public final class CreatePdfActivity extends BaseActivity<ActivityBinding> {
    public static final int DEFAULT_VALUE = 0;
    public Uri fileUri;

    @Override
    public void initData() {
        BaseBundle extras = getIntent().getExtras();
        // The "uri" extra is read once here, in initData; an absent bundle passes null to
        // Uri.parse.
        this.fileUri = Uri.parse(extras == null ? null : extras.getString("uri"));

        long currentTimeMillis = System.currentTimeMillis();
        String str2;

        try {

            // Builds the default name from the current time. Locale.US keeps ASCII digits whatever
            // the device locale is. "hh" is a 12-hour clock with no AM/PM marker, so the name has
            // the form "PDF yyyyMMdd hh.mm.ss".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd hh.mm.ss", Locale.US);
            long j = currentTimeMillis;
            str2 = simpleDateFormat.format(new Date(j));
            Intrinsics.checkNotNullExpressionValue(str2, "{\n        val sdf = Simp…sdf.format(netDate)\n    }");
        } catch (Exception ex) {

            AppLog.INSTANCE.error(ex);

            // If formatting throws, the error is logged and the name falls back to "PDF new date".
            str2 = "new date";
        }
        final String str3 = "PDF ".concat(str2);


        ((ActivityBinding) getBinding()).tietFileName.setText(str3);
        // Runs on the main thread half a second later, after initData has already returned and the
        // default name has been set.
        new Handler(Looper.getMainLooper()).postDelayed(new KeyboardShowRunnable(this, 0), 500L);
    }

    @Override
    public void bindListeners() {
        ((ActivityBinding) getBinding()).tvPassword.setOnClickListener(new app.listeners.ActivityClickListener(this, 1));
        ((ActivityBinding) getBinding()).tvDone.setOnClickListener(new ActivityClickListener(2, this));
        ((ActivityBinding) getBinding()).tvCancel.setOnClickListener(new PopupClickListener(this, 2));
        TextInputEditText textInputEditText = ((ActivityBinding) getBinding()).tietFileName;
        // Enables or disables Done as the file name changes. Only afterTextChanged does any work.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                int i = CreatePdfActivity.DEFAULT_VALUE;
                ActivityBinding binding = (ActivityBinding) CreatePdfActivity.this.getBinding();
                // A null Editable counts as non-blank, so Done stays enabled in that case. Empty
                // or whitespace-only text counts as blank.
                boolean blank = false;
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        textInputEditText.addTextChangedListener(mTextWatcher);
        ((ActivityBinding) getBinding()).tietFileName.setOnEditorActionListener(new EditorActionHandler(this, 0));
    }

    @Override
    public void configureWindow() {
        // Touching outside the window does not finish the activity. It is left only through its
        // own buttons or the system back action.
        setFinishOnTouchOutside(false);
    }

    /**
     * Required views are checked in a fixed order, with i naming the first one that is absent. The
     * divider, the file-name layout, the set-name label and the title are only checked. The
     * password field and its layout are kept in the binding.
     */
    @Override
    public ActivityBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_create_pdf, null, false);

        int i = R.id.divider;
        if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.divider)) != null) {
            i = R.id.tiet_file_name;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.tiet_file_name);
            if (textInputEditText != null) {
                i = R.id.tiet_password;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.tiet_password);
                if (textInputEditText2 != null) {
                    i = R.id.til_file_name;
                    if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_file_name)) != null) {
                        i = R.id.til_password;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_password);
                        if (textInputLayout != null) {
                            i = R.id.tv_cancel;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                            if (textView != null) {
                                i = R.id.tv_done;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_done);
                                if (textView2 != null) {
                                    i = R.id.tv_password;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_password);
                                    if (textView3 != null) {
                                        i = R.id.tv_set_name;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_set_name)) != null) {
                                            i = R.id.tv_title;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                                final ScrollView scrollView = (ScrollView) inflate;
                                                final ActivityBinding activityBinding = new ActivityBinding(
                                                        scrollView, textInputEditText, textInputEditText2, textInputLayout, textView, textView2, textView3
                                                );
                                                return activityBinding;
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
        // Reached only when one of the lookups above returned null.
        final String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: "
                        .concat(resourceName));
    }
}
