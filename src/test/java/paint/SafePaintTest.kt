/*
 * Checks under Robolectric, with a plain Application, that a SafePaint built from the SRC_IN blend
 * mode and an alpha of 128 reports that same alpha.
 */
package paint

import android.app.Application
import android.graphics.PorterDuff
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paint that the animations draw with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafePaintTest {
    @Test
    fun blendModePaintTakesItsAlpha() {
        assertEquals(128, SafePaint(PorterDuff.Mode.SRC_IN, 128).alpha)
    }
}
