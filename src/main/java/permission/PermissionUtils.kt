/*
 * Decides whether the app may read shared storage and asks for it when it may not. The check and
 * the request split at API 30 in the same way: from API 30 both go through all-files access, below
 * it both go through the runtime storage permissions. The other public functions are aliases or a
 * narrower entry point, and all of them end in hasStoragePermission or requestStoragePermission.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage access: all-files access from API 30, the storage permissions below it (answer under request code 132). */
object PermissionUtils {

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Below API 30 only the read permission is checked, although requestStoragePermission
            // also asks for write; a grant of read alone counts as access.
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        }

    @JvmStatic
    fun shouldRequest(context: Context): Boolean = !hasStoragePermission(context)

    /**
     * From API 30 opens the all-files access settings (through the launcher when it starts activities for a
     * result), below it asks for the storage permissions (through the launcher when it requests a permission,
     * else with request code 132).
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun requestStoragePermission(activity: Activity, launcher: ActivityResultLauncher<*>? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                .setData(Uri.parse("package:" + activity.packageName))
            // The contract check keeps the unchecked casts sound. A launcher for another contract,
            // or no launcher, falls back to a plain startActivity, which delivers no result, so
            // the grant is only seen by calling hasStoragePermission again later.
            if (launcher?.contract is ActivityResultContracts.StartActivityForResult) {
                (launcher as ActivityResultLauncher<Intent>).launch(intent)
            } else {
                activity.startActivity(intent)
            }
        } else if (launcher?.contract is ActivityResultContracts.RequestPermission) {
            (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // Request code 132 is how onRequestPermissionsResult tells this answer apart from
            // others.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                132
            )
        }
    }

    // The same two under the other names callers use
    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean = hasStoragePermission(context)

    @JvmStatic
    @JvmOverloads
    fun requestAccess(activity: Activity, launcher: ActivityResultLauncher<*>? = null) =
        requestStoragePermission(activity, launcher)

    /** Asks through a permission launcher: the all-files access settings from API 30, the read permission below. */
    @JvmStatic
    fun request(activity: Activity, launcher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the launcher is not used, and the settings screen opens through
            // startActivity.
            requestStoragePermission(activity)
        } else {
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
