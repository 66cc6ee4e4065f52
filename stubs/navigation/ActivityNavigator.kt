// Stand-in for Anko's activity-start helpers (AnkoInternals.createIntent / internalStartActivity), which no
// registry serves: builds an Intent for the class with the given extras and starts it.
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object ActivityNavigator {
    @JvmStatic
    fun createIntent(context: Context, clazz: Class<out Any>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(context, clazz)
        for ((key, value) in params) {
            // Anko tests Serializable before Bundle and Parcelable and rejects arrays other than
            // String, CharSequence or Parcelable ones; here a value that is both takes the
            // Parcelable overload and any array goes in as Serializable.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is ArrayList<*> ->
                    if (value.all { it is Parcelable }) intent.putParcelableArrayListExtra(key, ArrayList(value.map { it as Parcelable }))
                    else intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }

    @JvmStatic
    fun newIntent(context: Context, clazz: Class<out Any>, vararg params: Pair<String, Any?>): Intent =
        createIntent(context, clazz, params)

    @JvmStatic
    fun startActivity(context: Context, clazz: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        context.startActivity(createIntent(context, clazz, params))

    @JvmStatic
    fun navigate(context: Context, clazz: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        startActivity(context, clazz, params)

    @JvmStatic
    fun start(context: Context, clazz: Class<out Activity>, vararg params: Pair<String, Any?>) =
        startActivity(context, clazz, params)
}
