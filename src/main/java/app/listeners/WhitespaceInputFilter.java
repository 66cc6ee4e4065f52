/*
 * Rejects any text edit that contains a whitespace character.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;


public final class WhitespaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int index, int end, Spanned dest, int dstart, int dend) {
        // Scans source from index to end; one whitespace character makes the whole insertion
        // return empty, so pasting "a b" adds nothing. Returning null keeps the text as typed.
        while (index < end) {
            if (!Character.isWhitespace(source.charAt(index))) {
                index++;
            } else {
                return "";
            }
        }
        return null;
    }
}
