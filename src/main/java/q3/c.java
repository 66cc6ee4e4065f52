// Thin name for kotlinx.coroutines.BuildersKt, as first-commit lines call it (D = launch with its defaults mask).
package q3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class c {
    private c() {
    }

    /** BuildersKt.launch; mask is the default-argument mask, 2 leaves start at CoroutineStart.DEFAULT. */
    public static Job D(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
