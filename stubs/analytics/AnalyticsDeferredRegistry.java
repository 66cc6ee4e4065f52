// Stand-in for Firebase Crashlytics' deferred analytics proxy (Crashlytics is not served by any registry reached
// here): breadcrumb handlers wait in pendingListeners until the analytics connector arrives.
package analytics;

import breadcrumbs.BreadcrumbReceiver;
import breadcrumbs.ListenerItem;

import events.RateLimiter;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredRegistry {
    public final List<ListenerItem> pendingListeners = new ArrayList<>();
    public BreadcrumbReceiver observable;
    public RateLimiter rateLimiter;
}
