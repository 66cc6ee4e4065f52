/*
 * Page-number prompt. setupViews reads totalPages from the intent, shows the valid range in the
 * hint, caps the input length and disables Done. The text watcher from setupCallbacks re-enables
 * Done only for a page from 1 to totalPages and shows a caution otherwise. The keyboard action
 * goes to PageEditorListener, and bindListeners wires Done and Cancel. totalPages is the state
 * shared between setup and the watcher, which reaches the binding through bindingOf.
 */
package arr.documentreadertwo.ui.popups;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.IndexedRunnable;

import app.viewbinding.GoToPageBinding;

import app.permission.PopupClickListener;

import app.listeners.ActivityClickListener;
import app.listeners.PageEditorListener;

import views.ViewUtils;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Objects;

import base.BaseActivity;

import word.office.documentreader.docxreader.officeviewer.R;

public final class GoToPageActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    @Override
    public final ViewBinding inflateBinding() {
        // Same lookup chain as the other prompts: id records the child being checked, so the error
        // names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.dialog_go_to_page, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.divider;
        if ((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider) != null) {
            id = R.id.tiet_file_page_number;
            TextInputEditText tietFilePageNumber = ViewBindings.findChildViewById(view,
                    R.id.tiet_file_page_number);
            if (tietFilePageNumber != null) {
                id = R.id.til_page_number;
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_page_number) != null) {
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
                                    // Divider, input layout and title are checked but not stored
                                    // in the binding.
                                    return new GoToPageBinding((ConstraintLayout) view, tietFilePageNumber, tvCancel,
                                            tvCaution, tvDone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the exception message from the resource name of the first absent child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        final Bundle extras = this.getIntent().getExtras();
        // A missing extras bundle or missing key both give 1. Example: 250 pages gives the hint
        // suffix (1-250).
        this.totalPages = extras != null ? extras.getInt("totalPages", 1) : 1;
        (((GoToPageBinding) this.getBinding()).tietFilePageNumber).setHint(getString(R.string.enter_page_number) + " (1-" + this.totalPages + ')');
        final TextInputEditText pageNumberInput = ((GoToPageBinding) this.getBinding()).tietFilePageNumber;
        final InputFilter[] filters = pageNumberInput.getFilters();
        // One character beyond the digit count of totalPages: 250 pages gives 3 + 1 = 4
        // characters, and 9 pages gives 2.
        final int maxLength = String.valueOf(totalPages).length() + 1;
        final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        // Copying into an array one slot longer keeps the filters already on the field and appends
        // the length cap last.
        InputFilter[] copy = Arrays.copyOf(filters, filters.length + 1);
        copy[copy.length - 1] = lengthFilter;
        pageNumberInput.setFilters(copy);
        ((GoToPageBinding) this.getBinding()).tvDone.setEnabled(false);
        // Runs IndexedRunnable with index 11 on the main thread 500 ms after setup.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(11, this), 500L);
    }

    @Override
    public final void setupCallbacks() {
        ((GoToPageBinding) this.getBinding()).tietFilePageNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Blank or whitespace-only text disables Done and leaves the caution as it was.
                if (editable != null && StringsKt.isBlank(editable.toString())) {
                    GoToPageActivity.bindingOf(GoToPageActivity.this).tvDone.setEnabled(false);
                } else {
                    Integer page;
                    if (editable != null) {
                        // Non-blank text is parsed as a base-10 int, and the result is checked
                        // against the page range below.
                        page = Integer.parseInt(editable.toString());
                    } else {
                        page = null;
                    }
                    Objects.requireNonNull(page);
                    // pageIndex is the zero-based page index. With 10 pages, input 1 to 10 gives pageIndex 0 to 9
                    // and enables Done, while 0 or 11 shows the caution.
                    final int pageIndex = page - 1;
                    if (pageIndex >= 0 && pageIndex < GoToPageActivity.this.totalPages) {
                        final TextView tvCaution = GoToPageActivity.bindingOf(GoToPageActivity.this).tvCaution;
                        ViewUtils.hide(tvCaution);
                        GoToPageActivity.bindingOf(GoToPageActivity.this).tvDone.setEnabled(true);
                    } else {
                        final TextView tvCaution = GoToPageActivity.bindingOf(GoToPageActivity.this).tvCaution;
                        ViewUtils.show(tvCaution);
                        // The caution states totalPages through the total_pages format string, so
                        // a ten-page file shows 10.
                        GoToPageActivity.bindingOf(GoToPageActivity.this).tvCaution.setText(GoToPageActivity.this.getString(R.string.total_pages, totalPages));
                        GoToPageActivity.bindingOf(GoToPageActivity.this).tvDone.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });
        ((GoToPageBinding) this.getBinding()).tietFilePageNumber.setOnEditorActionListener(new PageEditorListener(this));
    }

    /**
     * Done goes to PopupClickListener with index 5 and Cancel to ActivityClickListener with index
     * 5.
     */
    @Override
    public final void bindListeners() {
        ((GoToPageBinding) this.getBinding()).tvDone.setOnClickListener(new PopupClickListener(this, 5));
        ((GoToPageBinding) this.getBinding()).tvCancel.setOnClickListener(new ActivityClickListener(this, 5));
    }

    /**
     * Static accessor so the anonymous watcher can reach the typed binding of its outer activity.
     */
    public static final GoToPageBinding bindingOf(GoToPageActivity activity) {
        return (GoToPageBinding) activity.getBinding();
    }

    /**
     * Replaced in setupViews; the watcher reads it on every text change, so the range check and
     * the caution use the current value.
     */
    public int totalPages = 1;
}
