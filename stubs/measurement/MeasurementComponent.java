// Stand-in for a measurement SDK component bound to its host (Google Play services measurement internals, not
// served by any registry reached here).
package measurement;

public class MeasurementComponent {
    public final MeasurementHost host;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }
}
