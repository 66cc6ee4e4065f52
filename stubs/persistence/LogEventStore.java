// Stand-in for the event transport runtime's SQLite event store (not served by any registry reached here): the
// clock its statements are stamped with and the shape of a step run on its database.
package persistence;

import timing.TimeSource;

public class LogEventStore {
    public static final TimeSource DEFAULT_SOURCE = System::currentTimeMillis;
    public final TimeSource timeSource;

    public LogEventStore(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public interface Callback<T, U> {
        U apply(T input);
    }
}
