// Stand-in for a step of the measurement SDK's rule interpreter that turns a value into a new scope
// (Google Play services measurement internals, not served by any registry reached here).
package measurement;

public interface ScopeFunction {
    Scope apply(Value source);
}
