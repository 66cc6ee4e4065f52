package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;


/**
 * Rejects any inserted text that contains whitespace.
 */
public final class WhitespaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        while (i < i2) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                i++;
            } else {
                // Returning "" drops the whole chunk, so pasting "a b" adds nothing; returning
                // null keeps "ab" as typed.
                return "";
            }
        }
        return null;
    }
}
