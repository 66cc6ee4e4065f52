// Stand-in for Firebase Crashlytics' breadcrumb handler (Crashlytics is not served by any registry reached here).
package breadcrumbs;

public interface ListenerItem {
    void handleBreadcrumb(String breadcrumb);
}
