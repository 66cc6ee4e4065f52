/*
 * Copies the fixed text, or the view's current text when that is null, to the clipboard as plain
 * text on a long press, then shows a short toast.
 */
package app.docs.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import word.office.documentreader.docxreader.officeviewer.R

class CopyOnHoldListener(val textView: TextView, val text: String?) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val clipboard =
            textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "Copied String",
            text ?: textView.text
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(textView.context,
            textView.context.getString(R.string.copied_clipboard),
            Toast.LENGTH_SHORT
        ).show()
        // Returning true consumes the long press, so no ordinary click is performed after it.
        return true
    }
}
