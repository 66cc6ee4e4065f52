package textutils;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt: lastIndexOf with its default arguments, the mask 6 leaving startIndex at the
 * last index and ignoreCase false.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static int lastIndexOf(CharSequence text, String string, int defaults) { return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false); }
}
