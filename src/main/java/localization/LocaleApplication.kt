/*
 * Attaches the application to a base context whose configuration carries the locale a subclass
 * chooses.
 */
package localization

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * An Application whose base context carries the locale that the subclass resolves.
 */
abstract class LocaleApplication : Application() {

    abstract fun resolveLocale(base: Context): Locale

    override fun attachBaseContext(base: Context) {
        // A copy is made so the incoming configuration object stays unchanged.
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(resolveLocale(base))
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }
}
