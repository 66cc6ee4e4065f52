// Thin name for kotlin.text.StringsKt, as first-commit lines call it (X = contains, case-sensitive).
package lc;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    /** StringsKt.contains with ignoreCase false. */
    public static boolean X(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
