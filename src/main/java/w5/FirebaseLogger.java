// Thin name for static library helpers that first-commit lines call as w5.FirebaseLogger: each member hands on, in
// one line, to kotlin.LazyKt.
package w5;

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
}
