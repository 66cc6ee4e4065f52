// Thin name for kotlinx.coroutines.Dispatchers, as first-commit lines call it (b and a() = Dispatchers.IO).
package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class j0_2 {
    /** Dispatchers.IO. */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private j0_2() {
    }

    /** Dispatchers.getIO. */
    public static CoroutineDispatcher a() {
        return Dispatchers.getIO();
    }
}
