// Thin name for kotlin.text.StringsKt, as first-commit lines call it text.StringExtensions: each member hands on in
// one line.
package text;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    /** StringsKt.isBlank. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
