/*
 * Runs a contextual action bar for files. start() sets the menu resource, the title and the
 * listener, then starts the support action mode. The framework then calls onCreateActionMode,
 * which inflates the menu, and onPrepareActionMode, which captures the share, delete and
 * select-all items. Item clicks and the end of the mode are forwarded to the
 * ActionItemClickListener. The other methods act on the stored mode and items, and they do nothing
 * while those are null. applyTint recolours the bar through reflection and tints the icons.
 */
package app.ui2;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.StandaloneActionMode;
import androidx.appcompat.widget.AppCompatImageView;

import app.docs.support.CommonUtilKt;
import logging.AppLog;

import java.lang.reflect.Field;
import java.util.Iterator;

import word.office.documentreader.docxreader.officeviewer.R;
import androidx.core.view.ViewGroupKt;

public final class FileContextMenu implements ActionMode.Callback {
    public int menuRes;
    public ActionMode actionMode;
    public ActionItemClickListener listener;
    public String subtitle;
    public String title;
    /**
     * Last icon tint passed to applyTint, reapplied when setSelectAllChecked swaps the select-all
     * icon; it is null until applyTint runs.
     */
    public Integer tint;
    public MenuItem selectAllItem;
    public MenuItem deleteItem;
    public MenuItem shareItem;

    public static void start(FileContextMenu fileContextMenu, AppCompatActivity activity, String title, ActionItemClickListener onActionItemClickListener) {
        fileContextMenu.listener = onActionItemClickListener;
        fileContextMenu.menuRes = R.menu.activity_files_context_menu;
        fileContextMenu.title = title;
        // Cleared so that a subtitle from an earlier start() does not carry into the new mode.
        fileContextMenu.subtitle = null;
        activity.getDelegate().startSupportActionMode(fileContextMenu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        shareItem = menu.findItem(R.id.id_share);
        // Share and delete start hidden; setActionsVisible(true) shows them.
        shareItem.setVisible(false);
        deleteItem = menu.findItem(R.id.id_delete);
        deleteItem.setVisible(false);
        selectAllItem = menu.findItem(R.id.id_all);
        // Returning false tells the framework that this call did not change the menu.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(menuRes, menu);
        mode.setTitle(title);
        mode.setSubtitle(subtitle);
        actionMode = mode;
        // Returning true lets the action mode start; false would cancel it.
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        try {
            ActionItemClickListener listener = this.listener;
            if (listener != null) {
                listener.onActionItemClick(item);
            }
        } catch (Exception e) {
            // Exceptions from the listener are logged, and the click is still reported as handled.
            AppLog.logError(e);
        }

        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        ActionItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
        // Clearing the reference turns finish() and setSubtitle into no-ops once the mode has
        // ended.
        actionMode = null;
    }

    /**
     * Reads field "mContextView" of StandaloneActionMode by reflection, so the bar's colours change only when the mode is a
     * StandaloneActionMode. In every case the menu icons are tinted. Reflection failures are rethrown unchecked.
     */
    public final void applyTint(int bgTint, int iconTint) {
        try {
            ViewGroup group = null;
            Field actionModeViewField = null;
            Object contextView = null;
            Object actionModeView = null;
            ActionMode mode = actionMode;
            StandaloneActionMode standaloneMode;
            if (mode instanceof StandaloneActionMode) {
                standaloneMode = (StandaloneActionMode) mode;
            } else {
                standaloneMode = null;
            }
            if (standaloneMode != null) {
                actionModeViewField = StandaloneActionMode.class.getDeclaredField("mContextView");
            }
            if (actionModeViewField != null) {
                actionModeViewField.setAccessible(true);
            }
            if (actionModeViewField != null) {
                contextView = actionModeViewField.get(standaloneMode);
            }
            if (contextView instanceof View) {
                actionModeView = contextView;
            } else {
                actionModeView = null;
            }
            if (actionModeView != null) {
                ((View) actionModeView).setBackgroundColor(bgTint);
            }
            if (contextView instanceof ViewGroup) {
                group = (ViewGroup) contextView;
            } else {
                group = null;
            }
            if (group != null) {
                // Only direct children of the context view are scanned. Image views get the back
                // icon tinted with iconTint, and TextViews inside direct LinearLayout children
                // take iconTint as their text colour.
                Iterator<View> children = ViewGroupKt.getChildren(group).iterator();

                while (children.hasNext()) {
                    View child = children.next();
                    if (child instanceof AppCompatImageView) {
                        ((AppCompatImageView) child).setImageResource(R.drawable.ic_back);
                        ((AppCompatImageView) child).setColorFilter(iconTint);
                    }

                    if (child instanceof LinearLayout) {
                        Iterator<View> innerChildren = ViewGroupKt.getChildren((ViewGroup) child).iterator();

                        while (innerChildren.hasNext()) {
                            View tl = innerChildren.next();
                            if (tl instanceof TextView) {
                                ((TextView) tl).setTextColor(iconTint);
                            }
                        }
                    }
                }
            }

            // Stored so that setSelectAllChecked can retint the select-all icon later with the
            // same colour.
            this.tint = iconTint;
            if (this.selectAllItem != null) {
                CommonUtilKt.tintMenuIcon(iconTint, this.selectAllItem);
            }

            if (this.deleteItem != null) {
                CommonUtilKt.tintMenuIcon(iconTint, this.deleteItem);
            }

            if (this.shareItem != null) {
                CommonUtilKt.tintMenuIcon(iconTint, this.shareItem);
            }
        } catch (Throwable e) {
            // sneakyThrow always throws; the throw keyword here only ends the method for flow
            // analysis.
            throw sneakyThrow(e);
        }
    }

    public final void setActionsVisible(boolean visible) {
        if (this.shareItem != null) {
            this.shareItem.setVisible(visible);
        }

        if (this.deleteItem != null) {
            this.deleteItem.setVisible(visible);
        }

    }

    public final void setSelectAllChecked(boolean checked) {
        MenuItem selectAllItem = this.selectAllItem;
        if (selectAllItem != null) {
            // Setting a new icon drops the earlier tint, so the stored tint is reapplied when one
            // exists.
            selectAllItem.setIcon(checked ? R.drawable.ic_select : R.drawable.ic_un_select_all);
            Number tintColor = this.tint;
            if (tintColor != null) {
                CommonUtilKt.tintMenuIcon(tintColor.intValue(), selectAllItem);
            }
        }
    }

    public final void finish() {
        ActionMode mode = this.actionMode;
        if (mode != null) {
            // Ending the mode leads the framework to call onDestroyActionMode, which notifies
            // onDismiss and clears actionMode.
            mode.finish();
        }
    }

    public final void setSubtitle(String subtitle) {
        ActionMode mode = this.actionMode;
        if (mode != null) {
            // Has no effect while no action mode is active.
            mode.setTitle(subtitle);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the throwable is thrown unchanged as its
        // real type.
        throw (T) thrown;
    }
}
