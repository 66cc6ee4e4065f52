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

/**
 * Both buttons set the chosen field or order, derive the combined sort value from them and refresh
 * the five sort views.
 */
public final class DateSortClickListener implements View.OnClickListener {

	// Selects between the date button and the ascending button
	public final int field_ways;
	public final Ref.ObjectRef value;

	public final Ref.ObjectRef other;

	public final Ref.ObjectRef an;

	public final BottomSheetSortActivity ball;
	public final int applyMeet;
	public final int string;

	@Override
	public final void onClick(View view) {
		switch (this.field_ways) {
			// Holder roles depend on field_ways: here the first holder is the field and the third
			// is the order.
			case 0: {
				int firstValue = this.applyMeet;
				int secondValue = this.string;
				Ref.ObjectRef sortType = this.an;
				Ref.ObjectRef sortSelected = this.other;
				Ref.ObjectRef sortOrder = this.value;
				sortType.element = SortField.DATE;
				SortOrder selected;
				// Keeps the current direction; any value but DESC, including an unset order, gives
				// DATE_ASC.
				if (sortOrder.element == SortOrder2.DESC) {
					selected = SortOrder.DATE_DESC;
				} else {
					selected = SortOrder.DATE_ASC;
				}

				sortSelected.element = selected;
				TextView tvDate = ((SortBottomSheetBinding)this.ball.getBinding()).tvDate;
				TextView tvName = ((SortBottomSheetBinding)this.ball.getBinding()).tvName;
				TextView tvSize = ((SortBottomSheetBinding)this.ball.getBinding()).tvSize;
				TextView tvAsc = ((SortBottomSheetBinding)this.ball.getBinding()).tvAsc;
				TextView tvDesc = ((SortBottomSheetBinding)this.ball.getBinding()).tvDesc;
				DocHelper.updateSortViews(this.ball, selected, tvDate, tvName, tvSize, tvAsc, tvDesc, firstValue, secondValue);
				break;
			}
			// Here the first holder receives the order and the third is read as the field, so the
			// caller passes them in swapped positions for this button.
			default: {
				int firstValue = this.applyMeet;
				int secondValue = this.string;
				Ref.ObjectRef sortOrder = this.an;
				Ref.ObjectRef sortSelected = this.other;
				Ref.ObjectRef sortType = this.value;
				sortOrder.element = SortOrder2.ASC;
				SortOrder selected;
				// Ordinals 0, 1 and 2 map to date, name and size. A new SortField constant needs
				// its own branch here, or this throws.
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
				TextView tvDate = ((SortBottomSheetBinding)this.ball.getBinding()).tvDate;
				TextView tvName = ((SortBottomSheetBinding)this.ball.getBinding()).tvName;
				TextView tvSize = ((SortBottomSheetBinding)this.ball.getBinding()).tvSize;
				TextView tvAsc = ((SortBottomSheetBinding)this.ball.getBinding()).tvAsc;
				TextView tvDesc = ((SortBottomSheetBinding)this.ball.getBinding()).tvDesc;
				DocHelper.updateSortViews(this.ball, selected, tvDate, tvName, tvSize, tvAsc, tvDesc, firstValue, secondValue);
			}
		}

	}

	public DateSortClickListener(Ref.ObjectRef first, Ref.ObjectRef second, Ref.ObjectRef third, BottomSheetSortActivity activity, int firstValue, int secondValue, int ways) {
		field_ways = ways;
		an = first;
		other = second;
		value = third;
		ball = activity;
		applyMeet = firstValue;
		string = secondValue;
	}
}
