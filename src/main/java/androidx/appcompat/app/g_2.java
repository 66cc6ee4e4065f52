package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** Stands for androidx.appcompat.app.AppCompatDelegateImpl, made for a dialog host as AppCompatDelegate.create does. */
public class g_2 extends f_2 {
    public g_2(Context context, Window window, AppCompatCallback callback, Object host) { super(AppCompatDelegate.create((Dialog) host, callback)); }
}
