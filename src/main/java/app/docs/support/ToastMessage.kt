/*
 * The receiving activity is unused; the toast takes its context from the argument.
 */
package app.docs.support

import android.app.Activity
import android.content.Context
import android.widget.Toast

/** Shows the message as a short plain toast (the error text of a failed PDF creation). */
fun Activity.showToastMess(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
