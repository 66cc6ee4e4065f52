/*
 * Turns stored numeric text into display text; text that is not a number comes back unchanged.
 */
package utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/** A byte count as text ("2048") shown as a size ("2 KB"). */
fun String.formatFileSize(): String {
    val bytes = toLongOrNull() ?: return this
    if (bytes <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The unit is the whole power of 1024, capped at TB: 1536 gives group 1 and shows as 1.5 KB.
    val group = (log10(bytes.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(bytes / 1024.0.pow(group)) + " " + units[group]
}

/** Milliseconds as text shown as a date, in the format of the storage scan ("Jan 05, 2024"). */
fun String.formatDate(locale: Locale): String =
    toLongOrNull()?.let { SimpleDateFormat("LLL dd, yyyy", locale).format(Date(it)) } ?: this
