// Thin name for kotlin.collections.CollectionsKt, as first-commit lines call it lists.ListUtilsHolder: each member
// hands on in one line.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtilsHolder {
    private ListUtilsHolder() {
    }

    /** CollectionsKt.listOf. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
