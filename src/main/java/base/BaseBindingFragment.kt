/*
 * Builds each fragment's view binding in onCreateView with the constructor's inflate function,
 * passing attachToParent false because the fragment manager attaches the returned root itself. It
 * also supplies the empty-list text from R.string.no_result under several names, and a 500 ms
 * click guard.
 */
package base

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import word.office.documentreader.docxreader.officeviewer.R

/** Base of the list fragments: inflates the fragment's binding with the given inflate function. */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /** Set in onCreateView; a public field for the Java fragments and their jobs. */
    lateinit var binding: VB

    private var lastClickTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    /** The text shown when a list has no documents to show. */
    fun getEmptyText(): CharSequence = getString(R.string.no_result)

    // The same text under the other names the fragments call it by
    fun emptyText(): CharSequence = getEmptyText()
    fun s(): CharSequence = getEmptyText()

    /** True for a click that follows the last accepted one within 500 ms. */
    fun isBusy(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Same rule as BaseActivity.isBusy, but the timestamp belongs to this fragment, so each
        // fragment debounces on its own.
        if (now - lastClickTime < 500L) return true
        lastClickTime = now
        return false
    }
}
