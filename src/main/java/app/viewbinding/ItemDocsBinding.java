/*
 * Holds one list row's views so an adapter can fill a row without repeated lookups. Every field is
 * final and is set only from constructor arguments, and getRoot returns the row's constraint
 * layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds the views of R.layout.item_docs, as FileListAdapter.onCreateViewHolder looks them up.
 */
public final class ItemDocsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The animated bookmark view and the static ivBookmark image are separate fields, so showing
     * one does not hide the other.
     */
    public final LottieAnimationView animBookmark;

    public final MaterialDivider divider;

    /**
     * gpNormal is a ConstraintLayout Group, so setting its visibility changes every view it
     * references at once.
     */
    public final Group gpNormal;

    public final ImageView ivBookmark;

    public final ImageView ivIcon;

    public final ImageView ivMenu;

    public final ImageView ivSelect;

    public final TextView tvSubTitle;

    public final TextView tvTitle;

    public final View viewItem;

    public ItemDocsBinding(ConstraintLayout rootView, LottieAnimationView animBookmark, MaterialDivider divider,
            Group gpNormal, ImageView ivBookmark, ImageView ivIcon, ImageView ivMenu, ImageView ivSelect,
            TextView tvSubTitle, TextView tvTitle, View viewItem) {
        this.rootView = rootView;
        this.animBookmark = animBookmark;
        this.divider = divider;
        this.gpNormal = gpNormal;
        this.ivBookmark = ivBookmark;
        this.ivIcon = ivIcon;
        this.ivMenu = ivMenu;
        this.ivSelect = ivSelect;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewItem = viewItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
