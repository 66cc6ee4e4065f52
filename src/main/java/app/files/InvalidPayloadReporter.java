package app.files;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;
import java.util.Set;

public final class InvalidPayloadReporter implements SwipeRefreshLayout.f_2, l5.a_2.a_3 {
    public final int mode;
    public final Object reporter;
    public final Object failures;

    public InvalidPayloadReporter(int type, Object reporter, Object failures) {
        this.mode = type;
        this.reporter = reporter;
        this.failures = failures;
    }

    /**
     * b() ignores mode and only works when reporter is a j5.l_2 and failures is a Map of String
     * keys to Integer counts; any other pair throws ClassCastException.
     */
    @Override
    public final Object b() {
        j5.l_2 reporter = (j5.l_2) this.reporter;
        Map failures = (Map) this.failures;
        for (Map.Entry entry : (Set<Map.Entry>) failures.entrySet()) {
            // Each Integer count is widened to long for the reporter call.
            long count = ((Integer) entry.getValue()).intValue();
            g5.c.a_2 type = g5.c.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            reporter.i.b(count, type, key);
        }
        return null;
    }
}
