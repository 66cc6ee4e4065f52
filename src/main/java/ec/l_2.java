// Thin name for kotlin.jvm.functions.Function1, whose invoke the first commit's classes write as g(Object).
package ec;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
    Object g(Object p1);

    default Object invoke(Object p1) {
        return g(p1);
    }
}
