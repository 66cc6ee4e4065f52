/*
 * Handles Done in the go-to-page popup. It reads the typed page number and shows a caution text
 * for a blank or out-of-range entry. Otherwise it passes the zero-based page index to
 * ActivityCallbacks.pageCallback and closes the popup. It always returns true after Done, even
 * when the popup stays open.
 */
package app.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import callbacks.ActivityCallbacks;
import app.viewbinding.GoToPageBinding;
import views.ViewUtils;

import arr.documentreadertwo.ui.popups.GoToPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PageEditorListener implements TextView.OnEditorActionListener {

    public final GoToPageActivity activity;

    public PageEditorListener(GoToPageActivity goToPageActivity) {
        this.activity = goToPageActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        GoToPageActivity pageActivity = activity;
        Intrinsics.checkNotNullParameter(pageActivity, "this$0");
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        try {
            Editable text = ((GoToPageBinding) pageActivity.getBinding()).tietFilePageNumber.getText();
            // Null or blank text shows the enter-a-valid-number message without trying to parse
            // it.
            if (text == null || StringsKt.isBlank(text)) {
                TextView tvCaution = ((GoToPageBinding) pageActivity.getBinding()).tvCaution;
                Intrinsics.checkNotNullExpressionValue(tvCaution, "binding.tvCaution");
                ViewUtils.show(tvCaution);
                ((GoToPageBinding) pageActivity.getBinding()).tvCaution.setText(pageActivity.getString(R.string.enter_valid_page_number));
            } else {
                // The typed number is one-based: with totalPages 10, entries 1 to 10 become
                // indices 0 to 9.
                int pageIndex = Integer.parseInt(String.valueOf(((GoToPageBinding) pageActivity.getBinding()).tietFilePageNumber.getText())) - 1;
                // Out-of-range input shows a message built from totalPages, so 0 or 11 with 10
                // pages is refused.
                if (pageIndex < 0 || pageIndex >= pageActivity.totalPages) {
                    TextView tvCaution = ((GoToPageBinding) pageActivity.getBinding()).tvCaution;
                    Intrinsics.checkNotNullExpressionValue(tvCaution, "binding.tvCaution");
                    ViewUtils.show(tvCaution);
                    ((GoToPageBinding) pageActivity.getBinding()).tvCaution.setText(pageActivity.getString(R.string.total_pages, Integer.valueOf(pageActivity.totalPages)));
                } else {
                    Function1<Integer, Unit> callback = ActivityCallbacks.pageCallback;
                    if (callback != null) {
                        callback.invoke(pageIndex);
                    }
                    pageActivity.finish();
                }
            }
        } catch (Exception e) {
        }
        // Exceptions from above, such as NumberFormatException for text that does not fit in an
        // int, are caught without any message, and Done is still reported as handled.
        return true;
    }
}
