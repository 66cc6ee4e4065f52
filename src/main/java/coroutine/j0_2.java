package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stands for kotlinx.coroutines.Dispatchers. */
public final class j0_2 {
    private j0_2() {
    }

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
