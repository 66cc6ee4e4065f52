// Thin name for kotlin.jvm.functions.Function1, as first-commit function classes implement it.
package functions;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction extends Function1 {
}
