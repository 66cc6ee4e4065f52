/*
 * Watches app-op changes for all-files storage access. Once the op reports allowed for this app's
 * uid, it sets the refresh flag and restarts MainActivity in a fresh task.
 */
package app.permission

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import arr.documentreadertwo.ui.main.MainActivity
import callbacks.ActivityCallbacks
import navigation.ActivityNavigator

class StoragePermissionListener(val activity: MainActivity) :
    AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String, packageName: String) {
        // Callbacks for any other op are ignored.
        if (op == AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE) {
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Checks against this process's uid and the package that the callback reports; the
            // NoThrow variant returns a mode instead of throwing.
            val mode = appOpsManager.unsafeCheckOpNoThrow(
                op, Process.myUid(), packageName
            )
            if (mode == AppOpsManager.MODE_ALLOWED) {
                // Access was granted: restart the main screen in a fresh task
                ActivityCallbacks.refresh = true
                activity.finish()
                val intent = ActivityNavigator.newIntent(activity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }
}
