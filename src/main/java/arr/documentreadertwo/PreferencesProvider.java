package arr.documentreadertwo;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class PreferencesProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        // Resolves SharedPreferences by class through componentCallbacks, with no qualifier and no
        // parameters.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public PreferencesProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
