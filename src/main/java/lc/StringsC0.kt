// Thin name for kotlin.text's String.equals(other, ignoreCase), which first-commit lines call as the extension lc.c0.
package lc

/** String.equals(other, ignoreCase). */
fun String?.c0(other: String?, ignoreCase: Boolean): Boolean = this.equals(other, ignoreCase)
