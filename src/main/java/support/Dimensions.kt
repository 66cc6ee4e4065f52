package support

import android.content.res.Resources

/** dp as pixels of this device, for elevations. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
