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

/**
 * Read-only dialog that shows the name, size, storage path and modified date of the DocModel
 * passed as the "docModel" extra.
 */
public final class DetailsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public DocModel docModel;

    @Override
    public void configureWindow() {
        // API 33 added the class-typed getParcelable(key, Class). Older releases only have the
        // untyped overload, whose result has to be cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle extras = getIntent().getExtras();
            this.docModel = extras == null ? null : extras.getParcelable("docModel", DocModel.class);
        } else {
            Bundle extras2 = getIntent().getExtras();
            this.docModel = extras2 == null ? null : (DocModel) extras2.getParcelable("docModel");
        }
        // The icon and its background are chosen from the file extension, and are set only when both
        // the model and its extension are non-null. Otherwise the layout's defaults stay.
        DocModel docModel7 = this.docModel;
        if (docModel7 != null) {
            String str = docModel7.extension;
            if (str != null) {
                int fileIcon = DocHelper.getFileIcon(str);
                ((DetailsBinding) getBinding()).ivIcon.setImageResource(fileIcon);
            }
        }
        DocModel docModel8 = this.docModel;
        if (docModel8 != null) {
            String path = docModel8.extension;
            if (path != null) {
                int extBackground = DocHelper.getExtBackground(path);
                ((DetailsBinding) getBinding()).ivIcon.setBackgroundResource(extBackground);
            }
        }
        // With no model every field receives null, which a TextView shows as empty text.
        TextView textView = ((DetailsBinding) getBinding()).tvTitle;
        DocModel docModel9 = this.docModel;
        textView.setText(docModel9 != null ? docModel9.title : null);
        TextView textView2 = ((DetailsBinding) getBinding()).tvSize;
        DocModel docModel0 = this.docModel;
        textView2.setText(docModel0 != null ? docModel0.size : null);
        TextView textView3 = ((DetailsBinding) getBinding()).tvStoragePath;
        DocModel docModel10 = this.docModel;
        textView3.setText(docModel10 != null ? docModel10.path : null);
        TextView textView4 = ((DetailsBinding) getBinding()).tvModifiedDate;
        DocModel docModel11 = this.docModel;
        textView4.setText(docModel11 != null ? docModel11.date : null);
        // Marquee is applied to the three fields whose values can be long: the date, the title and
        // the path. The size is left as it is.
        TextView textView5 = ((DetailsBinding) getBinding()).tvModifiedDate;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvModifiedDate");
        TextViewUtils.enableMarquee(textView5);
        TextView textView6 = ((DetailsBinding) getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvTitle");
        TextViewUtils.enableMarquee(textView6);
        TextView textView7 = ((DetailsBinding) getBinding()).tvStoragePath;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvStoragePath");
        TextViewUtils.enableMarquee(textView7);
    }

    @Override
    public void bindListeners() {
        ((DetailsBinding) getBinding()).tvDone.setOnClickListener(new ActivityClickListener(4, this));
    }

    /**
     * Required views are checked in a fixed order, with i naming the first one that is absent. The
     * divider and the "modified" and "storage" labels are only checked, not kept.
     */
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_details, null, false);
        int i = R.id.divider;
        if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.divider))!= null) {
            i = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
            if (imageView != null) {
                i = R.id.tv_done;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_done);
                if (textView != null) {
                    i = R.id.tv_modified;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_modified))!= null) {
                        i = R.id.tv_modified_date;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_modified_date);
                        if (textView2 != null) {
                            i = R.id.tv_size;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_size);
                            if (textView3 != null) {
                                i = R.id.tv_storage;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_storage))!= null) {
                                    i = R.id.tv_storage_path;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_storage_path);
                                    if (textView4 != null) {
                                        i = R.id.tv_title;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                        if (textView5 != null) {
                                            final ScrollView scrollView = (ScrollView) inflate;
                                            final DetailsBinding detailsBinding = new DetailsBinding(
                                                    scrollView, imageView, textView, textView2, textView3, textView4, textView5
                                            );
                                            return detailsBinding;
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

    @Override
    public void initData() {
    }
}
