// Stand-in for Firebase Crashlytics' blocking analytics event logger (Crashlytics is not served by any registry
// reached here): it keeps the origin logger and the time unit its waits are measured in.
package events;

import java.util.concurrent.TimeUnit;

public class RateLimiter {
    public final Object originLogger;
    public final TimeUnit timeUnit;

    public RateLimiter(Object originLogger, TimeUnit timeUnit) {
        this.originLogger = originLogger;
        this.timeUnit = timeUnit;
    }
}
