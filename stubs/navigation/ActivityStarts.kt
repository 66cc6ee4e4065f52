// Stand-in for Anko's Context.startActivity helpers (by class, and reified startActivity<T>), which no registry
// serves: start the activity with the given extras through ActivityNavigator.
package navigation

import android.app.Activity
import android.content.Context

fun Context.navigateWithIntents(clazz: Class<out Activity>, vararg params: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, clazz, params)

inline fun <reified T : Activity> Context.goTo(vararg params: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, T::class.java, params)
