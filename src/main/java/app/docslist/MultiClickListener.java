/*
 * Click listener with two handlers picked by kind. Kind 0 toggles a row's bookmark. Adding hides
 * the icon, plays the Lottie animation and posts a DelayedTask that, after 1200 ms, restores the
 * filled icon, reopens bookmarkLocked and reports BOOKMARK. Removing updates the icon and reports
 * at once. Any other kind applies the theme chosen in BottomSheetThemeActivity if it differs from
 * the one already in effect, then closes the sheet.
 */
package app.docslist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import enums.DocClickAction;
import enums.ThemeMode;
import app.docs.support.ToastType;
import model.DocModel;
import app.docs.support.DocHelper;
import views.ViewUtils;

import word.office.documentreader.docxreader.officeviewer.R;

public final class MultiClickListener implements View.OnClickListener {

    // Selects which click handler this instance performs
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                DocModel pFileModel = (DocModel) primary;
                DocumentViewHolder holder = (DocumentViewHolder) secondary;
                Function2 adapterOnClick = (Function2) tertiary;
                // Ignore taps while a bookmark animation is still running
                if (!FileListAdapter.bookmarkLocked) {
                    return;
                } else {
                    ImageView mIvFav = holder.bookmarkIcon;
                    // isFavourite is read before the callback runs, so 0 here means the tap adds a
                    // bookmark.
                    if (pFileModel.isFavourite == 0) {
                        // Closing the flag before the delay makes every row ignore bookmark taps
                        // until DelayedTask sets it back, so a second animation cannot start
                        // meanwhile.
                        FileListAdapter.bookmarkLocked = false;
                        ViewUtils.hide(mIvFav);
                        LottieAnimationView mAnimBookmark = holder.bookmarkAnim;
                        ViewUtils.show(mAnimBookmark);
                        mAnimBookmark.playAnimation();
                        Context context = mIvFav.getContext();
                        DocHelper.showAdtToast(context, ToastType.BOOKMARKED_SUCCESS);
                        // Posting to the main looper keeps the delayed view updates on the UI
                        // thread. The callback fires only after the delay, so the model change
                        // lands once the animation has played.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(0, holder, adapterOnClick, pFileModel), 1200L);
                    } else {
                        mIvFav.setImageResource(R.drawable.ic_bookmark_empty);
                        adapterOnClick.invoke(pFileModel, DocClickAction.BOOKMARK);
                        // Removal has no animation, so the flag is set true straight away.
                        FileListAdapter.bookmarkLocked = true;
                        Context context = mIvFav.getContext();
                        DocHelper.showAdtToast(context, ToastType.BOOKMARKED_FAILED);
                    }

                    return;
                }
            }
            default: {
                Ref.ObjectRef alreadySelectedTheme = (Ref.ObjectRef) primary;
                Ref.ObjectRef selectedTheme = (Ref.ObjectRef) secondary;
                BottomSheetThemeActivity activity = (BottomSheetThemeActivity) tertiary;
                Object previousTheme = alreadySelectedTheme.element;
                Object newTheme = selectedTheme.element;
                // Comparison is by identity, which for enum values means the same constant. Equal
                // values skip everything and leave the sheet open.
                if (previousTheme != newTheme) {
                    // Theme ordinal to the night-mode value stored in the settings
                    switch (((ThemeMode) newTheme).ordinal()) {
                        case 0:
                            activity.getSettingsViewModel().setTheme(-1);
                            break;
                        case 1:
                            activity.getSettingsViewModel().setTheme(1);
                            break;
                        case 2:
                            activity.getSettingsViewModel().setTheme(2);
                            break;
                    }

                    // The night mode is read back from the "theme" preference after setTheme, with
                    // -100 (MODE_NIGHT_UNSPECIFIED) when the key is absent, so the preference
                    // write has to come first.
                    AppCompatDelegate.setDefaultNightMode(activity.getSettingsViewModel().repository.prefs.getInt("theme", -100));
                    activity.finish();
                    // Zero animations make the sheet close without a transition.
                    activity.overridePendingTransition(0, 0);
                }

                return;
            }
        }
    }

    public MultiClickListener(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
