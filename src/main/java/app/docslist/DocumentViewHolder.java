/*
 * Keeps direct references to the views of one document row, copied from its ItemDocsBinding. An
 * adapter can then set the title, subtitle, icons, selection state, divider and bookmark animation
 * without looking views up again.
 */
package app.docslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;

import app.viewbinding.ItemDocsBinding;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    public final TextView title, subtitle;
    public final ImageView icon, menuIcon, bookmarkIcon, selectIcon;
    public final Group normalGroup;
    public final View itemContainer;
    public final MaterialDivider divider;
    public final LottieAnimationView bookmarkAnim;

    public DocumentViewHolder(ItemDocsBinding pItemBinding) {
        // The binding's root view becomes the item view that RecyclerView recycles, and every
        // field below is copied from this same binding.
        super(pItemBinding.rootView);
        title = pItemBinding.tvTitle;
        subtitle = pItemBinding.tvSubTitle;
        icon = pItemBinding.ivIcon;
        itemContainer = pItemBinding.viewItem;
        menuIcon = pItemBinding.ivMenu;
        bookmarkIcon = pItemBinding.ivBookmark;
        selectIcon = pItemBinding.ivSelect;
        normalGroup = pItemBinding.gpNormal;
        divider = pItemBinding.divider;
        bookmarkAnim = pItemBinding.animBookmark;
    }
}
