/*
 * Click listener with three handlers picked by kind. Kind 0 reports a row tap as
 * DocClickAction.ITEM. Kind 1 confirms the sort sheet and forwards the chosen SortOrder to
 * ActivityCallbacks.onSortSelected only when it differs from the stored one. Any other kind marks
 * the light theme as the pending choice in the theme sheet, like the dark option in
 * MenuClickListener.
 */
package app.docslist;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import arr.documentreadertwo.ui.popups.BottomSheetSortActivity;
import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import base.BaseActivity;
import enums.DocClickAction;
import callbacks.ActivityCallbacks;
import enums.SortOrder;
import enums.ThemeMode;
import model.DocModel;
import app.docs.support.DocHelper;
import app.viewbinding.BottomSheetThemeBinding;

public final class SelectClickListener implements View.OnClickListener {

    // Selects which click handler this instance performs
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                Function2 adapterOnClick = (Function2) primary;
                DocModel pFileModel = (DocModel) secondary;
                adapterOnClick.invoke(pFileModel, DocClickAction.ITEM);
                return;
            }
            case 1: {
                BottomSheetSortActivity activity = (BottomSheetSortActivity) primary;
                Ref.ObjectRef sortSelected = (Ref.ObjectRef) secondary;
                // The stored name falls back to "DATE_DESC" when missing; valueOf throws
                // IllegalArgumentException if the stored text matches no SortOrder constant.
                String string = ((SharedPreferences) activity.prefs.getValue()).getString("sortData", "DATE_DESC");
                SortOrder currentSort = SortOrder.valueOf(string != null ? string : "DATE_DESC");
                Object newSort = sortSelected.element;
                // This is an identity comparison of enum constants: choosing the sort already
                // saved only closes the sheet, so no re-sort is requested.
                if (currentSort != newSort) {
                    Function1 onSortSelected = ActivityCallbacks.onSortSelected;
                    // The callback is a static slot that may be unset; the sheet closes either
                    // way.
                    if (onSortSelected != null) {
                        onSortSelected.invoke(newSort);
                    }
                    activity.finish();
                } else {
                    activity.finish();
                }
                activity.overridePendingTransition(0, 0);
                return;
            }
            default: {
                BaseActivity activity = (BottomSheetThemeActivity) primary;
                Ref.ObjectRef selectedTheme = (Ref.ObjectRef) secondary;
                // Records LIGHT only; applying it happens in the confirm handler of the theme
                // sheet.
                ThemeMode themeMode = ThemeMode.LIGHT;
                TextView tvSystemDefault = ((BottomSheetThemeBinding) activity.getBinding()).tvSystemDefault;
                TextView tvLight = ((BottomSheetThemeBinding) activity.getBinding()).tvLight;
                TextView tvDark = ((BottomSheetThemeBinding) activity.getBinding()).tvDark;
                DocHelper.updateThemeViews(activity, themeMode, tvSystemDefault, tvLight, tvDark);
                selectedTheme.element = themeMode;
                return;
            }
        }
    }

    public SelectClickListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
