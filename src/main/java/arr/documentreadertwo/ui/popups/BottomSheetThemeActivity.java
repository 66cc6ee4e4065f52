/*
 * Shows a bottom-sheet screen where the user picks a light, dark or system-default theme.
 * bindListeners reads the stored theme preference, marks the matching row with
 * DocHelper.updateThemeViews and records it as the current mode. It then copies that mode into a
 * second holder, which the row listeners receive; the Done listener gets both holders.
 * configureWindow opens the sheet fully expanded and finishes the activity once the sheet is
 * swiped hidden. Both methods read getBinding(), so the binding from createBinding must exist
 * before they run, and the view model is resolved only on first use.
 */
package arr.documentreadertwo.ui.popups;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import enums.ThemeMode;

import views.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.divider.MaterialDivider;

import app.viewbinding.BottomSheetThemeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.docslist.MenuClickListener;
import app.docslist.MultiClickListener;
import app.docslist.SelectClickListener;

import app.ui.callbacks.ActivityClickListener;

import app.listeners.ChoiceClickListener;

import base.BaseActivity;

import app.docs.support.DocHelper;
import app.docs.support.SlideAnimationUtil;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.DocsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBindings;

import word.office.documentreader.docxreader.officeviewer.R;

public final class BottomSheetThemeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the DocsViewModel lazily. LazyThreadSafetyMode.NONE adds no locking, so the first
     * getValue must not race between threads; ViewModelLazy builds the value on that first access.
     */
    public final Lazy viewModel;

    public BottomSheetThemeActivity() {
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new
ViewModelLazy(this));
    }

    /**
     * The first call triggers resolution of the view model from the activity's store, and later
     * calls return the same instance from the lazy.
     */
    public final DocsViewModel getSettingsViewModel() {
        return (DocsViewModel) viewModel.getValue();
    }

    @Override
    public void bindListeners() {
        DocsViewModel sViewModel = getSettingsViewModel();
        // Seeds the view model with the process-wide night mode before the stored preference is
        // examined below.
        sViewModel.setTheme(AppCompatDelegate.getDefaultNightMode());
        ObjectRef<ThemeMode> currentThemeMode = new ObjectRef<>();
        currentThemeMode.element = ThemeMode.SYSTEM_DEFAULT;


        // Stored theme -100 means no choice has been saved yet. Below Android Q an unsaved theme
        // is replaced by 1 (light) and the system-default row, which needs Q, is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int value = getSettingsViewModel().repository.prefs.getInt("theme", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            if (value == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                DocsViewModel settingsViewModel = getSettingsViewModel();
                settingsViewModel.setTheme(AppCompatDelegate.MODE_NIGHT_NO);
            }

            TextView tvSystemDefault = ((BottomSheetThemeBinding) getBinding()).tvSystemDefault;
            Intrinsics.checkNotNullExpressionValue(tvSystemDefault, "binding.tvSystemDefault");
            // With this row hidden, only light and dark can be picked on these versions.
            ViewUtils.hide(tvSystemDefault);
        }


        // Read again after the pre-Q block, so any write made there is seen. An unset value (-100)
        // and MODE_NIGHT_FOLLOW_SYSTEM (-1) both go to the else branch and mark the system-default
        // row.
        int value = getSettingsViewModel().repository.prefs.getInt("theme", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // A value outside these cases, such as MODE_NIGHT_AUTO_BATTERY (3), passes this test but
        // matches neither inner branch. No row is marked then, and currentThemeMode keeps its
        // SYSTEM_DEFAULT start.
        if (value != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED && value != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (value == AppCompatDelegate.MODE_NIGHT_NO) {
                ThemeMode mLight = ThemeMode.LIGHT;
                TextView tvSystemDefault = ((BottomSheetThemeBinding) getBinding()).tvSystemDefault;
                Intrinsics.checkNotNullExpressionValue(tvSystemDefault, "binding.tvSystemDefault");
                TextView tvLight = ((BottomSheetThemeBinding) getBinding()).tvLight;
                Intrinsics.checkNotNullExpressionValue(tvLight, "binding.tvLight");
                TextView tvDark = ((BottomSheetThemeBinding) getBinding()).tvDark;
                Intrinsics.checkNotNullExpressionValue(tvDark, "binding.tvDark");
                // Marks light as the chosen row among the three; the other branches make the same
                // call with dark or system default.
                DocHelper.updateThemeViews(this, mLight, tvSystemDefault, tvLight, tvDark);
                currentThemeMode.element = mLight;
            } else if (value == AppCompatDelegate.MODE_NIGHT_YES) {
                ThemeMode mDark = ThemeMode.DARK;
                TextView tvSystemDefault = ((BottomSheetThemeBinding) getBinding()).tvSystemDefault;
                Intrinsics.checkNotNullExpressionValue(tvSystemDefault, "binding.tvSystemDefault");
                TextView tvLight = ((BottomSheetThemeBinding) getBinding()).tvLight;
                Intrinsics.checkNotNullExpressionValue(tvLight, "binding.tvLight");
                TextView tvDark = ((BottomSheetThemeBinding) getBinding()).tvDark;
                Intrinsics.checkNotNullExpressionValue(tvDark, "binding.tvDark");
                DocHelper.updateThemeViews(this, mDark, tvSystemDefault, tvLight, tvDark);
                currentThemeMode.element = mDark;
            }
        } else {
            ThemeMode mSystem = ThemeMode.SYSTEM_DEFAULT;
            TextView tvSystemDefault = ((BottomSheetThemeBinding) getBinding()).tvSystemDefault;
            Intrinsics.checkNotNullExpressionValue(tvSystemDefault, "binding.tvSystemDefault");
            TextView tvLight = ((BottomSheetThemeBinding) getBinding()).tvLight;
            Intrinsics.checkNotNullExpressionValue(tvLight, "binding.tvLight");
            TextView tvDark = ((BottomSheetThemeBinding) getBinding()).tvDark;
            Intrinsics.checkNotNullExpressionValue(tvDark, "binding.tvDark");
            DocHelper.updateThemeViews(this, mSystem, tvSystemDefault, tvLight, tvDark);
            currentThemeMode.element = mSystem;
        }

        // Both refs are ObjectRef holders so the click listeners can read and replace the mode
        // after this method returns. The selection starts at the current mode. Done receives both
        // the current and the selected mode.
        ObjectRef<ThemeMode> selectedThemeMode = new ObjectRef<>();
        selectedThemeMode.element = currentThemeMode.element;


        ((BottomSheetThemeBinding) getBinding()).tvSystemDefault.setOnClickListener(new ChoiceClickListener(this, selectedThemeMode, 0));
        ((BottomSheetThemeBinding) getBinding()).tvLight.setOnClickListener(new SelectClickListener(2, this, selectedThemeMode));
        ((BottomSheetThemeBinding) getBinding()).tvDark.setOnClickListener(new MenuClickListener(1, this, selectedThemeMode));
        ((BottomSheetThemeBinding) getBinding()).tvDone.setOnClickListener(new MultiClickListener(1,currentThemeMode,selectedThemeMode,this));
        ((BottomSheetThemeBinding) getBinding()).dimView.setOnClickListener(new ActivityClickListener(1, this));
    }

    @Override
    public void configureWindow() {
        // Anchors the window to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        // The slide-in animation is applied to the whole coordinator root, not only to the sheet
        // frame.
        CoordinatorLayout coordinatorRoot = ((BottomSheetThemeBinding) getBinding()).rootView;
        Intrinsics.checkNotNullExpressionValue(coordinatorRoot, "binding.root");
        SlideAnimationUtil.animateSlideIn(coordinatorRoot);
        // The content frame must be a direct child of the CoordinatorLayout with a
        // BottomSheetBehavior set on it, or BottomSheetBehavior.from throws
        // IllegalArgumentException.
        BottomSheetBehavior from = BottomSheetBehavior.from(((BottomSheetThemeBinding) getBinding()).contentFrame);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        from.setHideable(true);
        // Hideable together with skipCollapsed makes a downward swipe go straight from expanded to
        // hidden. The callback below turns that hidden state into finishing the activity.
        from.setSkipCollapsed(true);
        from.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(View view, int newState) {
                // Close the screen once the sheet has been swiped away
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    BottomSheetThemeActivity.this.finish();
                    // Passing 0 for both animations removes the window exit transition, so nothing
                    // animates after the sheet has slid away.
                    BottomSheetThemeActivity.this.overridePendingTransition(0, 0);
                }
            }

            @Override
            public final void onSlide(View view, float slideOffset) {
            }
        });
    }

    /**
     * Inflates the layout and checks the required views in a fixed order. id always holds the id
     * being checked, so the exception names the first view that is missing. The divider, icon and
     * title are only checked for presence and are not stored in the binding.
     */
    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent, so the root's layout_ attributes are not turned
        // into layout params here.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_themes, null, false);
        int id = R.id.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, R.id.content_frame);
        if (contentFrame != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(view, R.id.dim_view);
            if (dimView != null) {
                id = R.id.divider;
                if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider)) != null) {
                    id = R.id.iv_icon;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon)) != null) {
                        id = R.id.tv_dark;
                        TextView tvDark = ViewBindings.findChildViewById(view, R.id.tv_dark);
                        if (tvDark != null) {
                            id = R.id.tv_done;
                            TextView tvDone = ViewBindings.findChildViewById(view, R.id.tv_done);
                            if (tvDone != null) {
                                id = R.id.tv_light;
                                TextView tvLight = ViewBindings.findChildViewById(view, R.id.tv_light);
                                if (tvLight != null) {
                                    id = R.id.tv_system_default;
                                    TextView tvSystemDefault = ViewBindings.findChildViewById(view, R.id.tv_system_default);
                                    if (tvSystemDefault != null) {
                                        id = R.id.tv_title;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                            // The root must be a CoordinatorLayout, because
                                            // configureWindow relies on it for
                                            // BottomSheetBehavior.from. Any other root type fails
                                            // this cast with ClassCastException.
                                            return new BottomSheetThemeBinding((CoordinatorLayout) view, contentFrame, dimView, tvDark, tvDone, tvLight, tvSystemDefault);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName gives the package:type/name form
        // of the id that was last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
    }
}
