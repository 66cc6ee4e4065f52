/*
 * Backs a RecyclerView list of documents. submitList replaces the rows and the search query,
 * setSelectionMode switches every row between normal and selection look, and both end in
 * notifyDataSetChanged so all visible rows rebind. onCreateViewHolder inflates item_docs and wraps
 * its views in a binding and a DocumentViewHolder. onBindViewHolder fills title, subtitle, icons
 * and divider, then attaches four listeners that all report to the one onItemClick callback with a
 * DocClickAction. The static bookmarkLocked flag is shared with MultiClickListener and
 * DelayedTask, which gate and release bookmark taps across every row.
 */
package app.docslist;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import enums.DocClickAction;
import model.DocModel;
import app.docs.support.DocHelper;
import views.ViewUtils;
import app.viewbinding.ItemDocsBinding;

import java.util.ArrayList;
import java.util.List;

import word.office.documentreader.docxreader.officeviewer.R;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; onBindViewHolder indexes it directly by position, so it should change
     * only together with a notify call, as submitList does.
     */
    public final ArrayList<DocModel> items = new ArrayList<>();
    /**
     * Text to highlight in titles; null turns highlighting off. It is set only through submitList.
     */
    public String searchQuery;
    /**
     * When true, every row hides its normal group and shows the selection radio instead.
     */
    public boolean selectionMode;
    /**
     * Single sink for all row interactions; it receives the row's DocModel and which control was
     * used.
     */
    public final Function2<DocModel, DocClickAction, Unit> onItemClick;
    /**
     * False while a bookmark animation runs; bookmark taps are ignored until it is true again.
     */
    public static boolean bookmarkLocked = true;

    public FileListAdapter(Function2 onItemClick) {
        super();
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only DocumentViewHolder rows are bound; any other holder type is left untouched.
        if (holder instanceof DocumentViewHolder) {
            DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
            DocModel pFileModel = this.items.get(position);
            String query = this.searchQuery;
            boolean selectionMode = this.selectionMode;
            // The last row has no divider: with 3 items, positions 0 and 1 show it and position 2
            // hides it.
            boolean showDivider = position != this.items.size() - 1;
            Function2<DocModel, DocClickAction, Unit> adapterOnClick = this.onItemClick;
            TextView mTvTitle = viewHolder.title;
            TextView mTvSubTitle = viewHolder.subtitle;
            ImageView mIvIcon = viewHolder.icon;
            Group mGpNormal = viewHolder.normalGroup;
            ImageView mIvSelect = viewHolder.selectIcon;
            ImageView mIvFav = viewHolder.bookmarkIcon;
            LottieAnimationView mAnimBookmark = viewHolder.bookmarkAnim;
            ImageView mIvMenu = viewHolder.menuIcon;
            MaterialDivider mDivider = viewHolder.divider;
            View mViewItem = viewHolder.itemContainer;
            String fullText = pFileModel.title;
            mTvTitle.setText(fullText);
            // The subtitle joins the two fields with a spaced dash, giving "date - size".
            String sb = pFileModel.date + " - " + pFileModel.size;
            mTvSubTitle.setText(sb);
            if (query != null) {
                int color = mTvTitle.getContext().getColor(R.color.color_highlight);
                // Highlight the first case-insensitive match of the search query in the title
                SpannableStringBuilder spannable;
                try {
                    spannable = new SpannableStringBuilder(fullText);
                    // The match is searched with ignoreCase true, so query "rep" in "Report.docx"
                    // gives start 0 and a span from 0 to 3. With no match indexOf returns -1,
                    // setSpan rejects the range, and the catch leaves the plain title set above.
                    int start = StringsKt.indexOf((CharSequence) fullText, query, 0, true);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                    // not highlighted.
                    spannable.setSpan(new BackgroundColorSpan(color), start, StringsKt.indexOf((CharSequence) fullText, query, 0, true) + query.length(), 33);
                } catch (Exception e) {
                    spannable = null;
                }

                if (spannable != null) {
                    mTvTitle.setText(spannable);
                }
            }

            // Both branches set both views, so a recycled holder never keeps the previous row's
            // mode.
            if (selectionMode) {
                ViewUtils.hide(mGpNormal);
                ViewUtils.show(mIvSelect);
            } else {
                ViewUtils.show(mGpNormal);
                ViewUtils.hide(mIvSelect);
            }

            if (showDivider) {
                ViewUtils.show(mDivider);
            } else {
                ViewUtils.hide(mDivider);
            }

            // Only isSelected == 1 counts as selected; any other value shows the empty radio.
            mIvSelect.setImageResource(pFileModel.isSelected == 1 ? R.drawable.ic_radio_btn_filled : R.drawable.ic_radio_btn_un_filled);
            String pFileExt = pFileModel.extension;
            int fileIcon;
            if (pFileExt != null) {
                fileIcon = DocHelper.getFileIcon(pFileExt);
                mIvIcon.setImageResource(fileIcon);
            }

            // isFavourite 0 means not bookmarked; any other value shows the filled icon.
            fileIcon = pFileModel.isFavourite == 0 ? R.drawable.ic_bookmark_empty : R.drawable.ic_bookmark_filled;
            mIvFav.setImageResource(fileIcon);
            // The Lottie view is hidden on every bind; it is shown only by a bookmark tap in
            // MultiClickListener.
            ViewUtils.hide(mAnimBookmark);
            // Kind 0 of MultiClickListener toggles the bookmark, with an animation when adding. It
            // needs the holder to reach the icon and animation views.
            mIvFav.setOnClickListener(new MultiClickListener(0, pFileModel, viewHolder, adapterOnClick));
            // Row tap, menu tap and long press report ITEM, MENU and LONG respectively through
            // onItemClick.
            mViewItem.setOnClickListener(new SelectClickListener(0, adapterOnClick, pFileModel));
            mIvMenu.setOnClickListener(new MenuClickListener(0, adapterOnClick, pFileModel));
            mViewItem.setOnLongClickListener(new ItemLongClickListener(adapterOnClick, pFileModel));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the row gets the RecyclerView's layout params without being
        // added to it; RecyclerView attaches it itself.
        View found = inflater.inflate(R.layout.item_docs, parent, false);
        // id holds the resource looked up last, so when a lookup returns null the exception below
        // names exactly that view. For example, a layout lacking gl_1 fails with gl_1's resource
        // name. Every view must be found before a holder is built.
        int id;
        View itemContainer;
        ImageView menuIcon;
        TextView title;
        TextView subTitle;
        ImageView bookmarkIcon;
        LottieAnimationView bookmarkAnim;
        MaterialDivider divider;
        id = R.id.anim_bookmark;
        bookmarkAnim = ViewBindings.findChildViewById(found, R.id.anim_bookmark);
        if (bookmarkAnim != null) {
            id = R.id.divider;
            divider = ViewBindings.findChildViewById(found, R.id.divider);
            if (divider != null) {
                id = R.id.gl_1;
                Guideline guideline1 = ViewBindings.findChildViewById(found, R.id.gl_1);
                if (guideline1 != null) {
                    id = R.id.gl_2;
                    Guideline guideline2 = ViewBindings.findChildViewById(found, R.id.gl_2);
                    if (guideline2 != null) {
                        id = R.id.gp_normal;
                        Group groupNormal = ViewBindings.findChildViewById(found, R.id.gp_normal);
                        if (groupNormal != null) {
                            id = R.id.iv_bookmark;
                            bookmarkIcon = ViewBindings.findChildViewById(found, R.id.iv_bookmark);
                            if (bookmarkIcon != null) {
                                id = R.id.iv_icon;
                                ImageView icon = ViewBindings.findChildViewById(found, R.id.iv_icon);
                                if (icon != null) {
                                    id = R.id.iv_menu;
                                    menuIcon = ViewBindings.findChildViewById(found, R.id.iv_menu);
                                    if (menuIcon != null) {
                                        id = R.id.iv_select;
                                        ImageView selectIcon = ViewBindings.findChildViewById(found, R.id.iv_select);
                                        if (selectIcon != null) {
                                            id = R.id.tv_sub_title;
                                            subTitle = ViewBindings.findChildViewById(found, R.id.tv_sub_title);
                                            if (subTitle != null) {
                                                id = R.id.tv_title;
                                                title = ViewBindings.findChildViewById(found, R.id.tv_title);
                                                if (title != null) {
                                                    id = R.id.view_item;
                                                    itemContainer = ViewBindings.findChildViewById(found, R.id.view_item);
                                                    if (itemContainer != null) {
                                                        // The root of item_docs is cast to ConstraintLayout;
                                                        // a different root type would throw
                                                        // ClassCastException here.
                                                        ConstraintLayout root = (ConstraintLayout) found;
                                                        ItemDocsBinding pBinding = new ItemDocsBinding(
                                                                root,
                                                                bookmarkAnim,
                                                                divider,
                                                                groupNormal,
                                                                bookmarkIcon,
                                                                icon,
                                                                menuIcon,
                                                                selectIcon,
                                                                subTitle,
                                                                title,
                                                                itemContainer);

                                                        return new DocumentViewHolder(pBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null.
        String missingId = found.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * items is cleared and refilled with pList's elements, so later changes to pList itself don't
     * reach the adapter. The query is stored before the notify, so the rebind already highlights
     * it.
     */
    public final void submitList(String query, List pList) {
        this.items.clear();
        this.searchQuery = query;
        this.items.addAll(pList);
        this.notifyDataSetChanged();
    }

    /**
     * Every row is rebound because each one switches its own group and radio visibility in
     * onBindViewHolder.
     */
    public final void setSelectionMode(boolean pSelectionMode) {
        this.selectionMode = pSelectionMode;
        this.notifyDataSetChanged();
    }
}
