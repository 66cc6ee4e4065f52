// Thin name for kotlin.jvm.functions.Function0, as first-commit function classes implement it.
package functions;

import kotlin.jvm.functions.Function0;

public interface Cancellable extends Function0 {
}
