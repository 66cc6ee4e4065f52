// Stand-in for Anko's reified Context.startActivity<T>(...), which no registry serves.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import navigation.ActivityNavigator

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, T::class.java, params)
