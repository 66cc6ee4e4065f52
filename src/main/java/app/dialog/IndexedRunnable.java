/*
 * Runs one of several deferred UI actions chosen by index on a single untyped target: the keyboard
 * cases cast it to Activity and look up a dialog input by id, while every other index casts it to
 * ScrollHandle.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui2.ScrollHandle;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * Delayed actions of the dialogs and the PDF scroll handle, chosen by index. 10, 11 and 12 raise
 * the soft keyboard on the input of the password, go-to-page and rename dialogs (the target is the
 * dialog's activity); 15 hides the scroll handle.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 10:
                showKeyboard((Activity) target, R.id.tiet_file_password);
                return;
            case 11:
                showKeyboard((Activity) target, R.id.tiet_file_page_number);
                return;
            case 12:
                showKeyboard((Activity) target, R.id.tiet_file_name);
                return;
            // Any index besides 10, 11 and 12 lands here, so the target must be a ScrollHandle or
            // the cast throws ClassCastException.
            default:
                ((ScrollHandle) target).hide();
        }
    }

    private static void showKeyboard(Activity activity, int inputId) {
        View input = activity.findViewById(inputId);
        // The dialog may have closed before the delay ran.
        if (input == null) {
            return;
        }
        // Focus comes first so the soft keyboard attaches to this input; SHOW_IMPLICIT asks for
        // the keyboard as a request rather than forcing it.
        input.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
