/*
 * Routes a platform Dialog's content, view lookup, titles, menus, key events and lifecycle through
 * one lazily created AppCompatDelegate. The constructor resolves the theme, creates the delegate
 * and calls its onCreate. onCreate installs the view factory around the framework's own onCreate,
 * and dismiss and onStop forward teardown to the delegate after the framework step. Key events
 * pass through KeyEventDispatcher together with a KeyEventForwarder. The action-mode callbacks do
 * nothing, and a null starting action mode lets the delegate create its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

import word.office.documentreader.docxreader.officeviewer.R;

public class DelegateDialog extends Dialog implements AppCompatCallback {
    public AppCompatDelegate delegate;
    public final KeyEventForwarder keyEventHelper;

    public DelegateDialog(Context context, int themeResId) {
        // super must receive the theme before any field can be set, so the static helper resolves
        // it inline; a themeResId of 0 means the context theme's dialogTheme attribute is used.
        super(context, themeResId == 0 ? resolveDialogTheme(context) : themeResId);
        this.keyEventHelper = new KeyEventForwarder(this);
        // The delegate field is still null here, so this call creates the delegate.
        AppCompatDelegate delegate = getDelegate();
        // The parameter still holds 0, so the lookup is repeated to give the delegate the same
        // resource id that super received.
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
        }
        delegate.setTheme(themeResId);
        // The delegate's onCreate runs here at construction and runs again from onCreate(Bundle)
        // when the dialog is created.
        delegate.onCreate(null);
    }

    // Falls back to the theme's dialogTheme attribute when no theme is given.
    private static int resolveDialogTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override // android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        // The delegate is destroyed only after the framework has dismissed the window.
        getDelegate().onDestroy();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // The forwarder stands in as the component, so the dispatcher can hand the event back to
        // this dialog.
        return KeyEventDispatcher.dispatchKeyEvent(this.keyEventHelper, decorView, this, keyEvent);
    }

    // Default dialog key dispatch, used by the key event helper.
    final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) getDelegate().findViewById(id);
    }

    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            // This dialog is passed twice, as the dialog to wrap and as the AppCompatCallback.
            this.delegate = AppCompatDelegate.create(this, this);
        }
        return this.delegate;
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        // The delegate calls wrap super.onCreate: installViewFactory() runs before it and onCreate() after it. Keep this
        // order.
        getDelegate().installViewFactory();
        super.onCreate(bundle);
        getDelegate().onCreate(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The framework stop runs before the delegate stop.
        getDelegate().onStop();
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().setContentView(layoutResId);
    }

    @Override // android.app.Dialog
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The id is resolved to a string because the delegate receives text, not a resource id.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public final ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // Both the framework window and the delegate get the same title.
        getDelegate().setTitle(charSequence);
    }
}
