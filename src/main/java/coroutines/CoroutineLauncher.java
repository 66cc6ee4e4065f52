package coroutines;

import kotlin.math.MathKt;

/** Stands for kotlin.math.MathKt. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static int roundToInt(float value) { return MathKt.roundToInt(value); }
}
