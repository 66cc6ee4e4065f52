// Thin name for kotlin.ResultKt, as first-commit lines call it (r = throwOnFailure).
package r9;

import kotlin.ResultKt;

public final class e_2 {
    private e_2() {
    }

    /** ResultKt.throwOnFailure. */
    public static void r(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
