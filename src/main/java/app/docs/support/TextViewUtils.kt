/*
 * Sets the four properties a TextView needs to scroll its text endlessly.
 */
package app.docs.support

import android.text.TextUtils
import android.widget.TextView

/** Long single-line values scroll as a marquee. */
object TextViewUtils {
    @JvmStatic
    fun enableMarquee(textView: TextView) {
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        // The marquee runs only while the view is selected or focused.
        textView.isSelected = true
    }
}
