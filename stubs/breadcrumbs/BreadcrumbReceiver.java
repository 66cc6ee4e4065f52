// Stand-in for Firebase Crashlytics' breadcrumb event receiver (Crashlytics is not served by any registry reached
// here): each analytics event becomes a breadcrumb for every registered handler.
package breadcrumbs;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbReceiver {
    private final List<ListenerItem> handlers = new ArrayList<>();

    public synchronized void registerHandler(ListenerItem handler) {
        handlers.add(handler);
    }

    public synchronized void onEvent(String name, Bundle params) {
        for (ListenerItem handler : handlers) {
            handler.handleBreadcrumb("$A$:" + name + " " + params);
        }
    }
}
