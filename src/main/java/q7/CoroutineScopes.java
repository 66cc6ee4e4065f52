// Thin name for static library helpers that first-commit lines call as q7.CoroutineScopes: each member hands on, in
// one line, to org.koin.android.ext.android.AndroidKoinScopeExtKt.
package q7;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** AndroidKoinScopeExtKt.getKoinScope. */
    public static Scope fragmentScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
