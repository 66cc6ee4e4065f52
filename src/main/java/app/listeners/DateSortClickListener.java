/*
 * Updates sort state shared through three Ref.ObjectRef holders when a sort-sheet button is
 * clicked, then redraws the sheet's date, name, size, ascending and descending views through
 * DocHelper.updateSortViews. With ways 0 it selects the date field and keeps the held direction;
 * with any other value it sets the direction to ascending and keeps the held field. The second
 * holder always receives the combined SortOrder. The creator must pass the first and third holders
 * in the order the chosen branch expects, because their meaning depends on that branch.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import arr.documentreadertwo.ui.popups.BottomSheetSortActivity;
import enums.SortField;
import enums.SortOrder;
import enums.SortOrder2;
import kotlin.NoWhenBranchMatchedException;
import app.docs.support.DocHelper;
import kotlin.jvm.internal.Ref;
import viewbinding.SortBottomSheetBinding;

public final class DateSortClickListener implements View.OnClickListener {

	// Selects between the date button and the ascending button
	public final int ways;
	public final Ref.ObjectRef thirdRef;

	public final Ref.ObjectRef secondRef;

	public final Ref.ObjectRef firstRef;

	public final BottomSheetSortActivity activity;
	/**
	 * mainColor and textColor are passed unchanged as the last two arguments of updateSortViews.
	 */
	public final int mainColor;
	public final int textColor;

	@Override
	public final void onClick(View view) {
		switch (this.ways) {
			// Holder roles depend on ways: here the first holder is the field and the third
			// is the order.
			case 0: {
				int firstValue = this.mainColor;
				int secondValue = this.textColor;
				Ref.ObjectRef sortType = this.firstRef;
				Ref.ObjectRef sortSelected = this.secondRef;
				Ref.ObjectRef sortOrder = this.thirdRef;
				sortType.element = SortField.DATE;
				SortOrder selected;
				// Only an explicit DESC gives DATE_DESC; ASC, or a direction that is still null,
				// gives DATE_ASC.
				if (sortOrder.element == SortOrder2.DESC) {
					selected = SortOrder.DATE_DESC;
				} else {
					selected = SortOrder.DATE_ASC;
				}

				sortSelected.element = selected;
				// The binding is fetched separately for each view, and every cast assumes the
				// activity's binding is a SortBottomSheetBinding.
				TextView tvDate = ((SortBottomSheetBinding)this.activity.getBinding()).tvDate;
				TextView tvName = ((SortBottomSheetBinding)this.activity.getBinding()).tvName;
				TextView tvSize = ((SortBottomSheetBinding)this.activity.getBinding()).tvSize;
				TextView tvAsc = ((SortBottomSheetBinding)this.activity.getBinding()).tvAsc;
				TextView tvDesc = ((SortBottomSheetBinding)this.activity.getBinding()).tvDesc;
				DocHelper.updateSortViews(this.activity, selected, tvDate, tvName, tvSize, tvAsc, tvDesc, firstValue, secondValue);
				break;
			}
			default: {
				int firstValue = this.mainColor;
				int secondValue = this.textColor;
				// In this branch the roles are reversed from case 0: the first holder is the
				// direction and the third is the field.
				Ref.ObjectRef sortOrder = this.firstRef;
				Ref.ObjectRef sortSelected = this.secondRef;
				Ref.ObjectRef sortType = this.thirdRef;
				sortOrder.element = SortOrder2.ASC;
				SortOrder selected;
				// Ordinals 0, 1 and 2 give DATE_ASC, NAME_ASC and SIZE_ASC. A null field throws
				// NullPointerException and a higher ordinal throws NoWhenBranchMatchedException;
				// in both cases the direction has already been set to ASC, but the selection and
				// the views are left unchanged.
				switch (((SortField)sortType.element).ordinal()) {
					case 0:
						selected = SortOrder.DATE_ASC;
						break;
					case 1:
						selected = SortOrder.NAME_ASC;
						break;
					case 2:
						selected = SortOrder.SIZE_ASC;
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}

				sortSelected.element = selected;
				TextView tvDate = ((SortBottomSheetBinding)this.activity.getBinding()).tvDate;
				TextView tvName = ((SortBottomSheetBinding)this.activity.getBinding()).tvName;
				TextView tvSize = ((SortBottomSheetBinding)this.activity.getBinding()).tvSize;
				TextView tvAsc = ((SortBottomSheetBinding)this.activity.getBinding()).tvAsc;
				TextView tvDesc = ((SortBottomSheetBinding)this.activity.getBinding()).tvDesc;
				DocHelper.updateSortViews(this.activity, selected, tvDate, tvName, tvSize, tvAsc, tvDesc, firstValue, secondValue);
			}
		}

	}

	/**
	 * The holders are stored as given, and their roles are fixed only when onClick picks a branch
	 * by ways.
	 */
	public DateSortClickListener(Ref.ObjectRef first, Ref.ObjectRef second, Ref.ObjectRef third, BottomSheetSortActivity activity, int firstValue, int secondValue, int ways) {
		this.ways = ways;
		firstRef = first;
		secondRef = second;
		thirdRef = third;
		this.activity = activity;
		mainColor = firstValue;
		textColor = secondValue;
	}
}
