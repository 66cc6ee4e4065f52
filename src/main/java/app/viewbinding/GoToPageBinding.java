/*
 * Holds the page-number dialog's root, its page-number input, Cancel, Done and a caution text in
 * final fields. The class looks nothing up: the caller hands in every view, and getRoot returns
 * the constraint layout given first. It holds no logic, so any parsing of the entered number is
 * left to whoever reads tietFilePageNumber.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of dialog_go_to_page that GoToPageActivity uses; the activity looks them up itself.
 */
public final class GoToPageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextInputEditText tietFilePageNumber;

    public final TextView tvCancel;

    public final TextView tvCaution;

    public final TextView tvDone;

    public GoToPageBinding(ConstraintLayout rootView, TextInputEditText tietFilePageNumber, TextView tvCancel,
            TextView tvCaution, TextView tvDone) {
        this.rootView = rootView;
        this.tietFilePageNumber = tietFilePageNumber;
        this.tvCancel = tvCancel;
        this.tvCaution = tvCaution;
        this.tvDone = tvDone;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
