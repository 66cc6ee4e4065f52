// Thin name for static library helpers that first-commit lines call as helpers.FirebaseLogger: each member hands on,
// in one line, to kotlin.LazyKt and androidx.viewbinding.ViewBindings.
package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class FirebaseLogger {
    private FirebaseLogger() {
    }

    /** LazyKt.lazy; mode is the LazyThreadSafetyMode ordinal + 1 (1 = SYNCHRONIZED, 3 = NONE). */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
