package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.KeyEventDispatcher;

import word.office.documentreader.docxreader.officeviewer.R;

/**
 * Dialog that forwards content, view lookup, titles, menu and lifecycle calls to an appcompat
 * delegate. The delegate is created on first use and kept for the life of the dialog.
 */
public class DelegateDialog extends androidx.activity.g_2 implements DelegateCallback {
    public androidx.appcompat.app.g_2 delegate;
    public final PasswordFilter keyEventHelper;

    public DelegateDialog(Context context, int themeResId) {
        // A theme id of 0 means the context theme's dialogTheme attribute is used; it has to be
        // resolved here because super must receive the final id.
        super(context, themeResId == 0 ? resolveDialogTheme(context) : themeResId);
        this.keyEventHelper = new PasswordFilter(this);
        androidx.appcompat.app.f_2 delegate = getDelegate();
        // The same lookup runs again so the delegate gets the resolved id the superclass got, not
        // 0.
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
        }
        // This cast always holds, because getDelegate only ever creates this type.
        androidx.appcompat.app.g_2 delegateImpl = (androidx.appcompat.app.g_2) delegate;
        delegateImpl.delegate.setTheme(themeResId);
        delegateImpl.o();
    }

    // Falls back to the theme's dialogTheme attribute when no theme is given.
    private static int resolveDialogTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override // android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().c(view, layoutParams);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        getDelegate().p();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // Key events go through the helper with the decor view; superDispatchKeyEvent gives the
        // helper the default dialog path.
        return KeyEventDispatcher.dispatchKeyEvent(this.keyEventHelper, decorView, this, keyEvent);
    }

    // Default dialog key dispatch, used by the key event helper.
    final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        return (T) getDelegate().f(id);
    }

    public final androidx.appcompat.app.f_2 getDelegate() {
        // Built once; every later call returns the same instance.
        if (this.delegate == null) {
            this.delegate = new androidx.appcompat.app.g_2(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().l();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        // The delegate calls wrap super.onCreate: k() runs before it and o() after it. Keep this
        // order.
        getDelegate().k();
        super.onCreate(bundle);
        getDelegate().o();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().s();
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().v(layoutResId);
    }

    @Override // android.app.Dialog
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The string is resolved here so the delegate receives text, while super receives the id.
        getDelegate().B(getContext().getString(titleId));
    }

    /**
     * These callback hooks are deliberately empty; this dialog does not react to them.
     */
    @Override
    public final void onContentLoaded() {
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final void onPrepared() {
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        getDelegate().w(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().x(view, layoutParams);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        getDelegate().B(charSequence);
    }
}
