package arr.documentreadertwo;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import ec.a_2;
import fc.i_2;

public final class PreferencesProvider extends i_2 implements a_2 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object i() {
        // Resolves SharedPreferences by class through componentCallbacks, with no qualifier and no
        // parameters.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public PreferencesProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
