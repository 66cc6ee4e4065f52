// Thin name for kotlin.jvm.functions.Function3, whose invoke the first commit's classes write as e(Object, Object, Object).
package ec;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3 {
    Object e(Object p1, Object p2, Object p3);

    default Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }
}
