// Thin name for kotlin.jvm.functions.Function3, as a first-commit binding inflater implements it.
package functions;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3 {
}
