// Stand-in for a value of the measurement SDK's rule interpreter (Google Play services measurement internals,
// not served by any registry reached here).
package measurement;

public interface Value {
}
