/*
 * Sets view visibility from Java through ViewUtils or from Kotlin through the View extensions,
 * which delegate to it.
 */
package views

import android.view.View

/** Visibility helpers: show = VISIBLE, hide = GONE, invisible = INVISIBLE. */
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

/** Shows the view, fading it in. */
fun View.animateIn() {
    // Alpha goes to 0 before the view is shown, so it never appears at full opacity before the 300
    // ms fade starts.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(300L).start()
}
