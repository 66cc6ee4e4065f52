// Thin name for kotlin.collections.CollectionsKt, as the first commit's data access code calls it.
package vb;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    /** CollectionsKt.chunked. */
    public static <T> List<List<T>> x(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }
}
