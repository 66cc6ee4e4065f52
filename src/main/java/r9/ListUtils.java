// Thin name for kotlin.ResultKt, as first-commit coroutine classes call it r9.ListUtils: each member hands on in one
// line.
package r9;

import kotlin.ResultKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
