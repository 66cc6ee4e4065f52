// Stand-in for the measurement SDK's host component (Google Play services measurement internals, not served by
// any registry reached here): the app id it was set up with and its logger.
package measurement;

public final class MeasurementHost {
    public final String appId;
    public final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementHost(String appId) {
        this.appId = appId;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
