/*
 * Shows a details dialog for one document: its type icon, title, size, storage path and modified
 * date, plus a Done button. configureWindow reads a DocModel parcelable from the intent extras and
 * fills the views from it. It therefore needs the binding from createBinding to exist before it
 * runs. bindListeners only wires Done. A missing model or a null field leaves the matching text
 * empty instead of failing.
 */
package arr.documentreadertwo.ui.popups;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

import model.DocModel;

import app.viewbinding.DetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ActivityClickListener;

import base.BaseActivity;

import app.docs.support.DocHelper;
import app.docs.support.TextViewUtils;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class DetailsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null when the extras or the "docModel" entry are absent. Every use below checks for that
     * before reading a field.
     */
    public DocModel docModel;

    @Override
    public void configureWindow() {
        // API 33 added the class-typed getParcelable. Older releases use the untyped form, and the
        // result is cast to DocModel.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle extras = getIntent().getExtras();
            this.docModel = extras == null ? null : extras.getParcelable("docModel", DocModel.class);
        } else {
            Bundle extras = getIntent().getExtras();
            this.docModel = extras == null ? null : (DocModel) extras.getParcelable("docModel");
        }
        // The icon and its background are chosen from the file extension, and are set only when both
        // the model and its extension are non-null. Otherwise the layout's defaults stay.
        DocModel docModel7 = this.docModel;
        if (docModel7 != null) {
            String extension = docModel7.extension;
            if (extension != null) {
                // DocHelper maps the extension to a drawable id for the icon; a second lookup
                // below picks the icon's background the same way.
                int fileIcon = DocHelper.getFileIcon(extension);
                ((DetailsBinding) getBinding()).ivIcon.setImageResource(fileIcon);
            }
        }
        DocModel docModel8 = this.docModel;
        if (docModel8 != null) {
            String extension = docModel8.extension;
            if (extension != null) {
                int extBackground = DocHelper.getExtBackground(extension);
                ((DetailsBinding) getBinding()).ivIcon.setBackgroundResource(extBackground);
            }
        }
        TextView tvTitle = ((DetailsBinding) getBinding()).tvTitle;
        DocModel docModel9 = this.docModel;
        // setText(null) shows empty text, so a missing model or title blanks the field and does
        // not keep any layout text.
        tvTitle.setText(docModel9 != null ? docModel9.title : null);
        TextView tvSize = ((DetailsBinding) getBinding()).tvSize;
        DocModel docModel0 = this.docModel;
        tvSize.setText(docModel0 != null ? docModel0.size : null);
        TextView tvStoragePath = ((DetailsBinding) getBinding()).tvStoragePath;
        DocModel docModel10 = this.docModel;
        tvStoragePath.setText(docModel10 != null ? docModel10.path : null);
        TextView tvModifiedDate = ((DetailsBinding) getBinding()).tvModifiedDate;
        DocModel docModel11 = this.docModel;
        tvModifiedDate.setText(docModel11 != null ? docModel11.date : null);
        TextView dateView = ((DetailsBinding) getBinding()).tvModifiedDate;
        Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvModifiedDate");
        // Marquee is turned on for the date, title and path, but not for the size.
        TextViewUtils.enableMarquee(dateView);
        TextView titleView = ((DetailsBinding) getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
        TextViewUtils.enableMarquee(titleView);
        TextView pathView = ((DetailsBinding) getBinding()).tvStoragePath;
        Intrinsics.checkNotNullExpressionValue(pathView, "binding.tvStoragePath");
        TextViewUtils.enableMarquee(pathView);
    }

    @Override
    public void bindListeners() {
        ((DetailsBinding) getBinding()).tvDone.setOnClickListener(new ActivityClickListener(4, this));
    }

    /**
     * Required views are checked in a fixed order, with id naming the first one that is absent. The
     * divider and the "modified" and "storage" labels are only checked, not kept.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent, so the root's layout_ attributes are not applied as layout
        // params here.
        View view = getLayoutInflater().inflate(R.layout.dialog_details, null, false);
        int id = R.id.divider;
        if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider))!= null) {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.tv_done;
                TextView tvDone = ViewBindings.findChildViewById(view, R.id.tv_done);
                if (tvDone != null) {
                    id = R.id.tv_modified;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_modified))!= null) {
                        id = R.id.tv_modified_date;
                        TextView tvModifiedDate = ViewBindings.findChildViewById(view, R.id.tv_modified_date);
                        if (tvModifiedDate != null) {
                            id = R.id.tv_size;
                            TextView tvSize = ViewBindings.findChildViewById(view, R.id.tv_size);
                            if (tvSize != null) {
                                id = R.id.tv_storage;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_storage))!= null) {
                                    id = R.id.tv_storage_path;
                                    TextView tvStoragePath = ViewBindings.findChildViewById(view, R.id.tv_storage_path);
                                    if (tvStoragePath != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The root must be a ScrollView; another root type
                                            // fails here with ClassCastException.
                                            final ScrollView scrollView = (ScrollView) view;
                                            return new DetailsBinding(
                                                    scrollView, ivIcon, tvDone, tvModifiedDate, tvSize, tvStoragePath, tvTitle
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
        // Names the first missing view, using the last id assigned before the failing check.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                        .concat(resourceName));
    }

    @Override
    public void initData() {
    }
}
