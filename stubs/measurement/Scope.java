// Stand-in for a variable scope of the measurement SDK's rule interpreter (Google Play services measurement
// internals, not served by any registry reached here): named values, the names marked constant, a parent.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    public final Scope parent;
    public final Map<String, Value> values = new HashMap<>();
    public final Map<String, Boolean> constants = new HashMap<>();

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public Scope createChild() {
        return new Scope(this);
    }

    public void declare(String name, Value value) {
        values.put(name, value);
    }
}
