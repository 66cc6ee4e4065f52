// Thin name for kotlin.jvm.functions.Function2, whose invoke the first commit's classes write as j(Object, Object).
package ec;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {
    Object j(Object p1, Object p2);

    default Object invoke(Object p1, Object p2) {
        return j(p1, p2);
    }
}
