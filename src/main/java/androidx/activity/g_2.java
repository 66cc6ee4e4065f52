package androidx.activity;

import android.app.Dialog;
import android.content.Context;

/** Stands for androidx.activity.ComponentDialog, which the activity library served here predates: a plain Dialog. */
public class g_2 extends Dialog {
    public g_2(Context context, int themeResId) { super(context, themeResId); }
}
