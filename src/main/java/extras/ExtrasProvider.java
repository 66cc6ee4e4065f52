// Thin name for static library helpers that first-commit lines call as extras.ExtrasProvider: each member hands on,
// in one line, to org.koin.android.ext.android.AndroidKoinScopeExtKt.
package extras;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class ExtrasProvider {
    private ExtrasProvider() {
    }

    /** AndroidKoinScopeExtKt.getKoinScope. */
    public static Scope creationExtras(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
