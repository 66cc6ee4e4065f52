package arr.documentreadertwo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper while background work goes on, until the check holds; fails after about nine seconds. */
fun waitUntil(check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("screen never reached the expected state")
}
