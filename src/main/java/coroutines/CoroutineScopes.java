// Thin name for static library helpers that first-commit lines call as coroutines.CoroutineScopes: each member hands
// on, in one line, to androidx.core.view.ViewGroupKt and org.koin.android.ext.android.AndroidKoinScopeExtKt.
package coroutines;

import android.content.ComponentCallbacks;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import kotlin.sequences.Sequence;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** ViewGroupKt.getChildren. */
    public static Sequence<View> children(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }

    /** AndroidKoinScopeExtKt.getKoinScope. */
    public static Scope scopeOf(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
