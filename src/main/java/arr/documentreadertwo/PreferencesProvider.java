package arr.documentreadertwo;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import ec.a_2;

import fc.i_2;
import fc.o_2;

import q7.b_2;

public final class PreferencesProvider extends i_2 implements a_2 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object i() {
        // Resolves SharedPreferences by class through componentCallbacks, with no qualifier and no
        // parameters.
        return b_2.y(componentCallbacks).a(null, o_2.a(SharedPreferences.class), null);
    }

    public PreferencesProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
