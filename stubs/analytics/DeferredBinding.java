// Stand-in for Firebase Crashlytics' analytics listener (Crashlytics is not served by any registry reached here):
// a message from the analytics connector is passed to the breadcrumb receiver once one is bound.
package analytics;

import android.os.Bundle;

import breadcrumbs.BreadcrumbReceiver;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import events.RateLimiter;

public class DeferredBinding implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbReceiver observable;
    public RateLimiter rateLimiter;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null || observable == null) {
            return;
        }
        observable.onEvent(extras.getString("name"), extras.getBundle("params"));
    }
}
