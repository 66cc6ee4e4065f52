// Thin name for static library helpers that first-commit lines call as coroutines.CoroutineScopes: each member hands
// on, in one line, to androidx.core.view.ViewGroupKt.
package coroutines;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** ViewGroupKt.getChildren. */
    public static Sequence<View> children(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
