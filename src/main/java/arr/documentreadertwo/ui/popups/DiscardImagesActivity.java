/*
 * Shows a discard-images dialog whose discard button is wired to a PopupClickListener for this
 * activity. createBinding verifies the layout's four required views, and configureWindow and
 * initData do no setup.
 */
package arr.documentreadertwo.ui.popups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.SimpleTextBinding;

import app.permission.PopupClickListener;

import base.BaseActivity;


import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class DiscardImagesActivity extends BaseActivity<SimpleTextBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void bindListeners() {
        // tvText is the view checked as tv_discard in createBinding; it is the only view given a
        // listener.
        getBinding().tvText.setOnClickListener(new PopupClickListener(this, 3));
    }

    @Override
    public void configureWindow() {
    }

    /**
     * Checks the delete icon, discard button, subtitle and title in that order, with id naming the
     * first one that is absent. Only the root and the discard button are kept in the binding.
     */
    @Override
    public SimpleTextBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_discard_images, null, false);
        int id = R.id.iv_delete;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete)) != null) {
            id = R.id.tv_discard;
            TextView tvDiscard = ViewBindings.findChildViewById(view, R.id.tv_discard);
            if (tvDiscard != null) {
                id = R.id.tv_sub_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title)) != null) {
                    id = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new SimpleTextBinding((ConstraintLayout) view, tvDiscard);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
    }
}
