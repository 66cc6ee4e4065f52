/*
 * Keeps the views of a file-details dialog in final fields: an icon, the Done button, and text
 * views for the title, size, storage path and modified date. Nothing is inflated or searched for
 * here. The constructor stores the references it receives and getRoot returns the scroll view
 * passed first, so the caller decides which layout they come from.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_details that DetailsActivity uses; the activity looks them up itself.
 */
public final class DetailsBinding implements ViewBinding {

    public final ScrollView rootView;
    public final ImageView ivIcon;
    public final TextView tvDone;
    public final TextView tvModifiedDate;
    public final TextView tvSize;
    public final TextView tvStoragePath;
    public final TextView tvTitle;

    public DetailsBinding(ScrollView rootView, ImageView ivIcon, TextView tvDone, TextView tvModifiedDate,
            TextView tvSize, TextView tvStoragePath, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDone = tvDone;
        this.tvModifiedDate = tvModifiedDate;
        this.tvSize = tvSize;
        this.tvStoragePath = tvStoragePath;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
