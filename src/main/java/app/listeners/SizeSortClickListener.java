/*
 * Selects size as the sort field from the sort sheet and keeps whatever direction is currently
 * held, writing SIZE_DESC or SIZE_ASC to the second holder and redrawing the five option views.
 * Unlike the date and name listeners it has only one role, so the first holder is always the field
 * and the third is always the direction.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import arr.documentreadertwo.ui.popups.BottomSheetSortActivity;
import enums.SortField;
import enums.SortOrder;
import enums.SortOrder2;
import app.docs.support.DocHelper;
import kotlin.jvm.internal.Ref;
import viewbinding.SortBottomSheetBinding;

public final class SizeSortClickListener implements View.OnClickListener {

	public final Ref.ObjectRef firstRef;
	public final Ref.ObjectRef secondRef;
	public final Ref.ObjectRef thirdRef;
	public final BottomSheetSortActivity activity;
	public final int mainColor;
	public final int textColor;

	@Override
	public final void onClick(View view) {
		int firstValue = this.mainColor;
		int secondValue = this.textColor;
		Ref.ObjectRef sortType = this.firstRef;
		Ref.ObjectRef sortSelected = this.secondRef;
		Ref.ObjectRef sortOrder = this.thirdRef;
		BottomSheetSortActivity activity = this.activity;
		sortType.element = SortField.SIZE;
		SortOrder selected;
		// A null or ASC direction yields SIZE_ASC, and only DESC yields SIZE_DESC. For example, if
		// descending was tapped earlier and stored DESC, this click stores SIZE_DESC.
		if (sortOrder.element == SortOrder2.DESC) {
			selected = SortOrder.SIZE_DESC;
		} else {
			selected = SortOrder.SIZE_ASC;
		}

		sortSelected.element = selected;
		TextView tvDate = ((SortBottomSheetBinding)activity.getBinding()).tvDate;
		TextView tvName = ((SortBottomSheetBinding)activity.getBinding()).tvName;
		TextView tvSize = ((SortBottomSheetBinding)activity.getBinding()).tvSize;
		TextView tvAsc = ((SortBottomSheetBinding)activity.getBinding()).tvAsc;
		TextView tvDesc = ((SortBottomSheetBinding)activity.getBinding()).tvDesc;
		// mainColor and textColor pass through unchanged as the last two arguments.
		DocHelper.updateSortViews(activity, selected, tvDate, tvName, tvSize, tvAsc, tvDesc, firstValue, secondValue);
	}

	public SizeSortClickListener(Ref.ObjectRef first, Ref.ObjectRef second, Ref.ObjectRef third, BottomSheetSortActivity activity, int firstValue, int secondValue) {
		firstRef = first;
		secondRef = second;
		thirdRef = third;
		this.activity = activity;
		mainColor = firstValue;
		textColor = secondValue;
	}
}
