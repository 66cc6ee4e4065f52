package q1;

import androidx.tracing.Trace;

/** Stands for androidx.tracing.Trace. */
public final class a_2 {
    private a_2() {
    }

    public static boolean a() { return Trace.isEnabled(); }
}
