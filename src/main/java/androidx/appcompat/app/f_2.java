package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for androidx.appcompat.app.AppCompatDelegate, each member handing on to the delegate it holds: c adds
 * content, f finds a view, k installs the view factory, l invalidates the options menu, o is onCreate, p onDestroy,
 * s onStop, v/w/x set the content view, B sets the title; y sets the default night mode.
 */
public class f_2 {
    public final AppCompatDelegate delegate;

    public f_2(AppCompatDelegate delegate) { this.delegate = delegate; }

    public void c(View view, ViewGroup.LayoutParams layoutParams) { delegate.addContentView(view, layoutParams); }

    public <T extends View> T f(int id) { return delegate.findViewById(id); }

    public void k() { delegate.installViewFactory(); }

    public void l() { delegate.invalidateOptionsMenu(); }

    public void o() { delegate.onCreate(null); }

    public void p() { delegate.onDestroy(); }

    public void s() { delegate.onStop(); }

    public void v(int layoutResId) { delegate.setContentView(layoutResId); }

    public void w(View view) { delegate.setContentView(view); }

    public void x(View view, ViewGroup.LayoutParams layoutParams) { delegate.setContentView(view, layoutParams); }

    public void B(CharSequence title) { delegate.setTitle(title); }

    public static void y(int mode) { AppCompatDelegate.setDefaultNightMode(mode); }
}
