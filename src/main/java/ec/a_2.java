// Thin name for kotlin.jvm.functions.Function0, whose invoke the first commit's classes write as i().
package ec;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object i();

    default Object invoke() {
        return i();
    }
}
