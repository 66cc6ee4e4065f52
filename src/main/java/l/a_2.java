// Thin name for androidx.arch.core.util.Function, as a first-commit mapper implements it under l.a_2.
package l;

import androidx.arch.core.util.Function;

public interface a_2<I, O> extends Function<I, O> {
}
