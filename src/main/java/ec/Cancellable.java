// Thin name for kotlin.jvm.functions.Function0, as first-commit lines import it from ec.
package ec;

import kotlin.jvm.functions.Function0;

public interface Cancellable extends Function0 {
}
