/*
 * Password prompt run as an activity. inflateBinding builds the view binding from the password
 * layout. setupViews reads the file path from the launching intent and hands it to both the Done
 * click listener and the keyboard action listener. bindListeners wires Cancel, and setupCallbacks
 * installs a back handler that finishes the screen and then fires a shared static callback.
 */
package arr.documentreadertwo.ui.popups;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.IndexedRunnable;

import app.viewbinding.EnterPasswordBinding;

import app.listeners.ActivityClickListener;
import app.listeners.ChoiceClickListener;
import app.listeners.PasswordEditorListener;

import callbacks.ActivityCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import base.BaseActivity;

import word.office.documentreader.docxreader.officeviewer.R;

public final class EnterPasswordActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.dialog_enter_password, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.divider;
        // Each required child is checked in turn, and id is advanced before each lookup, so the
        // first missing view stops the chain and its id reaches the exception below.
        if ((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider) != null) {
            id = R.id.tiet_file_password;
            TextInputEditText tietFilePassword = ViewBindings.findChildViewById(view,
                    R.id.tiet_file_password);
            if (tietFilePassword != null) {
                id = R.id.til_file_password;
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_file_password) != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_caution;
                        TextView tvCaution = ViewBindings.findChildViewById(view, R.id.tv_caution);
                        if (tvCaution != null) {
                            id = R.id.tv_done;
                            TextView tvDone = ViewBindings.findChildViewById(view, R.id.tv_done);
                            if (tvDone != null) {
                                id = R.id.tv_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                    // The divider, the text-input layout and the title are only
                                    // checked for presence; the binding keeps the root, the input
                                    // field and three text views.
                                    return new EnterPasswordBinding((ConstraintLayout) view, tietFilePassword, tvCancel,
                                            tvCaution, tvDone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);
        String filePath;
        // filePath stays null when the intent has no extras or no filePath entry; both listeners
        // receive it as read.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filePath = extras.getString("filePath");
        } else
            filePath = null;

        ((EnterPasswordBinding) getBinding()).tvDone.setOnClickListener(new ChoiceClickListener(this, filePath, 1));
        ((EnterPasswordBinding) getBinding()).tietFilePassword.setOnEditorActionListener(new PasswordEditorListener(this, filePath));
        // Runs IndexedRunnable with index 10 on the main thread half a second after setup.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(10, this), 500L);
    }

    @Override
    public final void bindListeners() {
        ((EnterPasswordBinding) getBinding()).tvCancel.setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public final void setupCallbacks() {
        // Registering with this activity as lifecycle owner ties the callback to it, so the
        // dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Always enabled, so it takes every back press while registered.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            EnterPasswordActivity.this.finish();
            // Read at press time from a static field, so whatever is stored there at that moment
            // is invoked; a null field means finishing is the only effect.
            Function0<Unit> callback = ActivityCallbacks.onPasswordDialogClosed;
            if (callback != null) callback.invoke();
        }
    };
}
