/*
 * Bottom-sheet screen for choosing a sort field and direction. initViews reads the saved sort name
 * from SharedPreferences (default DATE_DESC), splits it into a field and a direction, highlights
 * the matching options through DocHelper, and passes the same mutable holders for field, direction
 * and combined sort to every option listener, so each click sees the others' changes. initWindow
 * pins the sheet to the bottom, opens it fully expanded and finishes the activity without
 * animation once the sheet is swiped hidden. inflateBinding checks each required child view of the
 * layout and throws naming the first one that is absent.
 */
package arr.documentreadertwo.ui.popups;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.divider.MaterialDivider;

import app.docslist.SelectClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.listeners.ActivityClickListener;
import app.listeners.DateSortClickListener;
import app.listeners.NameSortClickListener;
import app.listeners.SizeSortClickListener;

import app.permission.PopupClickListener;

import enums.SortField;
import enums.SortOrder;
import enums.SortOrder2;

import app.docs.support.DocHelper;
import app.docs.support.SlideAnimationUtil;

import viewbinding.BottomSheetSortBinding;
import viewbinding.SortBottomSheetBinding;

import word.office.documentreader.docxreader.officeviewer.R;

public final class BottomSheetSortActivity extends BaseActivity {
    /**
     * Preferences are resolved only on the first getValue call, and SYNCHRONIZED mode guarantees
     * the provider runs once even if several threads ask at the same time.
     */
    public final Lazy prefs;
    public BottomSheetSortActivity() {
        this.prefs = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedPrefsProvider(this));
    }


    @Override
    public final void initViews() {
        // Both colours go to DocHelper and to every option listener, so highlighting stays
        // consistent between the first draw and later clicks.
        int textColor = getColor(R.color.color_welcome_title);
        int mainColor = getColor(R.color.teal_200);
        CoordinatorLayout coordinatorLayout = ((BottomSheetSortBinding) getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
        SlideAnimationUtil.animateSlideIn(coordinatorLayout);
        // The Ref holders are shared, not copied: the same three objects go to several listeners
        // and to the done button, so a value set by one click is what the next listener and Done
        // read.
        Ref.ObjectRef sortField = new Ref.ObjectRef();
        Ref.ObjectRef sortOrder = new Ref.ObjectRef();
        Ref.ObjectRef sortType = new Ref.ObjectRef();
        // Placeholder only; the switch below always overwrites it, because its default branch
        // throws instead of leaving it unset.
        sortOrder.element = SortOrder2.DESC;
        // getString can return null for a stored null, so the result is checked again before
        // valueOf.
        String savedSort = ((SharedPreferences) this.prefs.getValue()).getString("sortData", "DATE_DESC");
        // valueOf throws IllegalArgumentException if the stored text is not exactly a SortOrder
        // constant name, so any value written under sortData must use those names.
        SortOrder sortData = SortOrder.valueOf(savedSort != null ? savedSort : "DATE_DESC");
        sortType.element = sortData;
        // Split the saved sort type into the sorted field and its direction
        switch (((SortOrder) sortType.element).ordinal()) {
            case 0:
                sortOrder.element = SortOrder2.DESC;
                sortField.element = SortField.DATE;
                break;
            case 1:
                sortOrder.element = SortOrder2.ASC;
                sortField.element = SortField.DATE;
                break;
            case 2:
                sortOrder.element = SortOrder2.ASC;
                sortField.element = SortField.NAME;
                break;
            case 3:
                sortOrder.element = SortOrder2.DESC;
                sortField.element = SortField.NAME;
                break;
            case 4:
                sortOrder.element = SortOrder2.ASC;
                sortField.element = SortField.SIZE;
                break;
            case 5:
                sortOrder.element = SortOrder2.DESC;
                sortField.element = SortField.SIZE;
                break;
            default:
                // Thrown only if SortOrder has more than six constants, since ordinals 0 to 5 are
                // all handled.
                throw new NoWhenBranchMatchedException();
        }

        TextView tvDate = ((BottomSheetSortBinding) this.getBinding()).tvDate;
        Intrinsics.checkNotNullExpressionValue(tvDate, "binding.tvDate");
        TextView tvName = ((BottomSheetSortBinding) this.getBinding()).tvName;
        Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        TextView tvSize = ((BottomSheetSortBinding) this.getBinding()).tvSize;
        Intrinsics.checkNotNullExpressionValue(tvSize, "binding.tvSize");
        TextView tvAsc = ((BottomSheetSortBinding) this.getBinding()).tvAsc;
        Intrinsics.checkNotNullExpressionValue(tvAsc, "binding.tvAsc");
        TextView tvDesc = ((BottomSheetSortBinding) this.getBinding()).tvDesc;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        // Draws the initial highlight from the combined sort value; field and direction are not
        // passed here.
        DocHelper.updateSortViews(this, (SortOrder) sortType.element, tvDate, tvName,
                tvSize, tvAsc, tvDesc, mainColor, textColor);
        ((BottomSheetSortBinding) this.getBinding()).tvDate.setOnClickListener(new DateSortClickListener(sortField, sortType, sortOrder, this, mainColor, textColor, 0));
        ((BottomSheetSortBinding) this.getBinding()).tvName.setOnClickListener(new NameSortClickListener(sortField, sortType, sortOrder, this, mainColor, textColor, 0));
        ((BottomSheetSortBinding) this.getBinding()).tvSize.setOnClickListener(new SizeSortClickListener(sortField, sortType, sortOrder, this, mainColor, textColor));
        ((BottomSheetSortBinding) this.getBinding()).tvAsc.setOnClickListener(new DateSortClickListener(sortOrder, sortType, sortField, this, mainColor, textColor, 1));
        ((BottomSheetSortBinding) this.getBinding()).tvDesc.setOnClickListener(new NameSortClickListener(sortOrder, sortType, sortField, this, mainColor, textColor, 1));
        ((BottomSheetSortBinding) this.getBinding()).tvCancel.setOnClickListener(new ActivityClickListener(this, 0));
        ((BottomSheetSortBinding) this.getBinding()).tvDone.setOnClickListener(new SelectClickListener(1, this, sortType));
        ((BottomSheetSortBinding) this.getBinding()).dimView.setOnClickListener(new PopupClickListener(this, 1));
    }

    @Override
    public final void initWindow() {
        // Anchors the window at the bottom edge, where the sheet slides in.
        this.getWindow().setGravity(Gravity.BOTTOM);
        CoordinatorLayout coordinatorLayout = ((BottomSheetSortBinding) this.getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
        SlideAnimationUtil.animateSlideIn(coordinatorLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetSortBinding) this.getBinding()).contentFrame);
        // Starts fully open; with skipCollapsed a downward drag goes straight to hidden instead of
        // stopping at the collapsed height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(final View bottomSheet, final float slideOffset) {
            }

            // Close the screen once the sheet is hidden
            @Override
            public void onStateChanged(final View bottomSheet, final int newState) {
                // Reacts only to the hidden state; other state changes and sliding are ignored.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    final BottomSheetSortActivity activity = BottomSheetSortActivity.this;
                    activity.finish();
                    // Zero animation ids remove the exit transition, since the sheet has already
                    // slid out of view.
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent, so the root returned here is the layout's top-level view and
        // is later cast to CoordinatorLayout.
        View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_sort, null, false);
        // Holds the id of the view being looked up, for the error message
        int missingId = R.id.content_frame;
        // Each lookup first records its id in missingId, so when any lookup returns null the
        // exception at the end names that view. For example, if content_frame is found but
        // dim_view is not, missingId holds dim_view when control falls out of the nested ifs.
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, R.id.content_frame);
        if (contentFrame != null) {
            missingId = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(view, R.id.dim_view);
            if (dimView != null) {
                missingId = R.id.divider;
                // divider, divider1, iv_icon and tv_title are only checked for presence; they are
                // not kept in the binding.
                if ((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider) != null) {
                    missingId = R.id.divider1;
                    if (ViewBindings.findChildViewById(view, R.id.divider1) != null) {
                        missingId = R.id.iv_icon;
                        if (ViewBindings.findChildViewById(view, R.id.iv_icon) != null) {
                            missingId = R.id.tv_asc;
                            TextView tvAsc = ViewBindings.findChildViewById(view, R.id.tv_asc);
                            if (tvAsc != null) {
                                missingId = R.id.tv_cancel;
                                TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                if (tvCancel != null) {
                                    missingId = R.id.tv_date;
                                    TextView tvDate = ViewBindings.findChildViewById(view, R.id.tv_date);
                                    if (tvDate != null) {
                                        missingId = R.id.tv_desc;
                                        TextView tvDesc = ViewBindings.findChildViewById(view, R.id.tv_desc);
                                        if (tvDesc != null) {
                                            missingId = R.id.tv_done;
                                            TextView tvDone = ViewBindings.findChildViewById(view, R.id.tv_done);
                                            if (tvDone != null) {
                                                missingId = R.id.tv_name;
                                                TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                                                if (tvName != null) {
                                                    missingId = R.id.tv_size;
                                                    TextView tvSize = ViewBindings.findChildViewById(view, R.id.tv_size);
                                                    if (tvSize != null) {
                                                        missingId = R.id.tv_title;
                                                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                            // Reached only when every required view was found;
                                                            // the binding keeps the root, the frame, the dim
                                                            // view and the seven text options.
                                                            return new SortBottomSheetBinding((CoordinatorLayout) view, contentFrame, dimView,
                                                                    tvAsc, tvCancel, tvDate, tvDesc, tvDone, tvName, tvSize);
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
        }
        // Converts the recorded id into its resource name so the message says which view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty; all setup happens in initViews and initWindow.
     */
    @Override
    public final void initData() {
    }


    public static final int DEFAULT_FLAG = 0;
}
