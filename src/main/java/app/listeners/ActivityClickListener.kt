/*
 * Handles clicks for several popup, start and viewer screens through one listener, choosing the
 * action from the integer caller fixed at construction. Each branch casts context to the screen
 * that caller stands for, so a mismatched pair fails with ClassCastException only when the view is
 * clicked. Callers 0 and 2 to 7 close their popup; 3, 4, 6 and 7 also fire a global hook on
 * ActivityCallbacks. Caller 1 opens or closes a password row, 8 leaves the start screen, and 9 and
 * above switch screen orientation.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import arr.documentreadertwo.ui.main.MainActivity
import arr.documentreadertwo.ui.popups.BottomSheetSortActivity
import arr.documentreadertwo.ui.popups.CreatePdfActivity
import arr.documentreadertwo.ui.popups.DeleteActivity
import arr.documentreadertwo.ui.popups.EnterPasswordActivity
import arr.documentreadertwo.ui.popups.ExitDialogActivity
import arr.documentreadertwo.ui.popups.GoToPageActivity
import arr.documentreadertwo.ui.popups.PermissionDescriptionActivity
import arr.documentreadertwo.ui.popups.StoragePermissionDescriptionActivity
import arr.documentreadertwo.ui.start.StartActivity
import arr.documentreadertwo.ui.viewer.doc.DocViewerActivity
import arr.documentreadertwo.ui.viewer.html.HtmlViewerActivity
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerExternalActivity
import callbacks.ActivityCallbacks
import views.ViewUtils
import base.BaseActivity
import navigation.ActivityNavigator
import permission.PermissionUtils
import app.docs.support.WindowUtilsKt.toggleOrientation
import word.office.documentreader.docxreader.officeviewer.R

/**
 * Values of caller above 11, and negative ones, reach the else branch, which requires a
 * PdfViewerExternalActivity.
 */
class ActivityClickListener(val context: BaseActivity<*>, val caller: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caller) {
            0 -> {
                val activity = context as BottomSheetSortActivity
                activity.finish()
                // Passing 0 for both animations right after finish closes the sheet with no exit
                // transition.
                activity.overridePendingTransition(0, 0)
            }
            1 -> {
                val activity = context as CreatePdfActivity
                // The row's current visibility decides the action, so repeated clicks alternate
                // between closing and opening it.
                if (activity.binding.tilPassword.visibility == View.VISIBLE) {
                    activity.binding.tilPassword.visibility = View.GONE
                    // Hiding the row drops its password, since Done sends whatever the field holds.
                    activity.binding.etPassword.text = null
                    activity.binding.tilPassword.clearFocus()
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the row's window token, so this works only while the row is still
                    // attached to a window.
                    inputMethodManager.hideSoftInputFromWindow(activity.binding.tilPassword.windowToken, 0)
                    activity.binding.tvPasswordToggle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down_line_work, 0
                    )
                } else {
                    ViewUtils.show(activity.binding.tilPassword)
                    activity.binding.tvPasswordToggle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_line_work, 0
                    )
                    // Each opening replaces every filter on etPassword with one new
                    // WhitespaceInputFilter.
                    val filter = WhitespaceInputFilter()
                    activity.binding.etPassword.filters = arrayOf<InputFilter>(filter)
                    // Runs KeyboardShowRunnable 500 ms later on the main thread, after the row has
                    // been made visible.
                    Handler(Looper.getMainLooper()).postDelayed(KeyboardShowRunnable(activity, 1), 500L)
                }
            }
            2 -> (context as DeleteActivity).finish()
            3 -> {
                (context as EnterPasswordActivity).finish()
                // The hook runs after finish has been requested; when no hook is set, the safe
                // call skips it.
                ActivityCallbacks.onPasswordDialogClosed?.invoke()
            }
            4 -> {
                (context as ExitDialogActivity).finish()
                ActivityCallbacks.onExitConfirmed?.invoke()
            }
            5 -> (context as GoToPageActivity).finish()
            6 -> {
                val activity = context as PermissionDescriptionActivity
                // Here the hook fires before finish, unlike callers 3 and 4.
                ActivityCallbacks.onPermissionAccepted?.invoke()
                activity.finish()
            }
            7 -> {
                val activity = context as StoragePermissionDescriptionActivity
                ActivityCallbacks.onPermissionAccepted?.invoke()
                activity.finish()
            }
            8 -> {
                val activity = context as StartActivity
                // While clicks are blocked the whole branch is skipped, so agreePrivacy is not
                // stored either.
                if (!activity.isClickBlocked()) {
                    if (PermissionUtils.shouldRequest(activity)) {
                        PermissionUtils.requestStoragePermission(activity)
                    } else {
                        val intent = ActivityNavigator.createIntent(activity, MainActivity::class.java, arrayOf())
                        // These flags ask Android to clear the existing activities when
                        // MainActivity starts, and the start screen also finishes itself.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    // Stored on both paths, including when only the permission request is shown;
                    // apply writes asynchronously.
                    activity.editor.putBoolean("agreePrivacy", true)
                    activity.editor.apply()
                }
            }
            9 -> {
                val activity = context as DocViewerActivity
                toggleOrientation(activity)
                // toByte keeps only the low 8 bits, so fileType 2 matches, and so would 258.
                if (activity.fileType.toByte() == 2.toByte()) {
                    // Runs only when mainControl is non-null.
                    activity.mainControl?.showSlideInvalidate()
                }
            }
            10 -> toggleOrientation(context as HtmlViewerActivity)
            11 -> toggleOrientation(context as PdfViewerActivity)
            else -> toggleOrientation(context as PdfViewerExternalActivity)
        }
    }
}
