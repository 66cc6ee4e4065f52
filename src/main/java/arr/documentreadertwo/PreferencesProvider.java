/*
 * Zero-argument Kotlin function used as the lazy initializer for the application's preferences.
 * Each invoke looks up the Koin scope of the given component and fetches the SharedPreferences
 * registered there.
 */
package arr.documentreadertwo;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public PreferencesProvider(ComponentCallbacks componentCallbacks) {
        // An arity of 0 matches Function0.
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
