/*
 * Shared helpers for the Robolectric screen tests. waitUntil polls a condition while stepping the
 * paused main looper, and storageAccess and grantStorage set up a storage volume and the all-files
 * app-op. Tests call grantStorage, or addExternalDir and then storageAccess, before building a
 * screen so the access check finds a volume and a mode.
 */
@file:JvmName("ScreenTests")

package arr.documentreadertwo

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Runs the main looper while background work goes on, until the check holds; fails after about nine seconds. */
fun waitUntil(check: () -> Boolean) {
    // Each round runs 20 ms of virtual looper time, then sleeps 10 ms of real time. The sleep lets
    // worker threads, which the paused looper does not drive, make progress.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("screen never reached the expected state")
}

/** Sets the app's all-files access to the given app-op mode, which the screens check before they list or open. */
fun storageAccess(mode: Int) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
}

/** A storage volume with all-files access granted. */
fun grantStorage() {
    ShadowEnvironment.addExternalDir("storage")
    storageAccess(AppOpsManager.MODE_ALLOWED)
}
