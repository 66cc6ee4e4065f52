package support

import utils.formatDate as formatDateText
import utils.formatFileSize
import java.util.Locale

/** A byte count as text shown as a size; see utils.formatFileSize. */
fun formatSize(size: String) = size.formatFileSize()

/** Milliseconds as text shown as a date; see utils.formatDate. */
fun formatDate(millis: String, locale: Locale) = millis.formatDateText(locale)
