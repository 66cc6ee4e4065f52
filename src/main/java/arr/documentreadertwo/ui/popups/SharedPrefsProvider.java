/*
 * Kotlin-style no-argument function that fetches SharedPreferences from the Koin scope of the
 * given owner. Used as the initializer of a lazy value, so Koin is queried only when that value is
 * first read.
 */
package arr.documentreadertwo.ui.popups;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class SharedPrefsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        // Requests SharedPreferences by class with no qualifier and no parameters; it throws if
        // Koin has no definition for that type.
        return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public SharedPrefsProvider(final ComponentCallbacks callbacks) {
        super(0);
        this.owner = callbacks;
    }
}
