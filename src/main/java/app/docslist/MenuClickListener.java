/*
 * One click listener class serves three unrelated handlers picked by kind, and the types of
 * primary and secondary depend on that kind. Kind 0 reports a row's menu tap as
 * DocClickAction.MENU. Kind 1 marks the dark theme as the pending choice in the theme sheet. Any
 * other kind dismisses a dialog held in a Ref and finishes an activity.
 */
package app.docslist;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import base.BaseActivity;
import app.ui2.BindingDialogFragment;
import enums.DocClickAction;
import enums.ThemeMode;
import model.DocModel;
import app.docs.support.DocHelper;
import app.viewbinding.BottomSheetThemeBinding;

public final class MenuClickListener implements View.OnClickListener {

    // Selects which click handler this instance performs
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // The casts depend on kind, so a constructor argument of the wrong type fails with
        // ClassCastException at click time.
        switch (kind) {
            case 0: {
                Function2 adapterOnClick = (Function2) primary;
                DocModel pFileModel = (DocModel) secondary;
                adapterOnClick.invoke(pFileModel, DocClickAction.MENU);
                return;
            }
            // Only repaints the theme options and records DARK in the shared Ref. Applying it is
            // left to the confirm handler, which compares this Ref against the previously selected
            // theme.
            case 1: {
                BaseActivity activity = (BottomSheetThemeActivity) primary;
                Ref.ObjectRef selectedTheme = (Ref.ObjectRef) secondary;
                ThemeMode themeMode = ThemeMode.DARK;
                TextView tvSystemDefault = ((BottomSheetThemeBinding) activity.getBinding()).tvSystemDefault;
                TextView tvLight = ((BottomSheetThemeBinding) activity.getBinding()).tvLight;
                TextView tvDark = ((BottomSheetThemeBinding) activity.getBinding()).tvDark;
                DocHelper.updateThemeViews(activity, themeMode, tvSystemDefault, tvLight, tvDark);
                selectedTheme.element = themeMode;
                return;
            }
            default: {
                Ref.ObjectRef dialog = (Ref.ObjectRef) primary;
                Activity activity = (Activity) secondary;
                DialogFragment dialogFragment = (BindingDialogFragment) dialog.element;
                // The Ref may still be empty, hence the null check; the activity finishes either
                // way.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                activity.finish();
                return;
            }
        }

    }

    public MenuClickListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
