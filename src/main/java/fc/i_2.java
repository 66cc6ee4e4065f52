// Thin name for kotlin.jvm.internal.Lambda, the base of the first commit's function classes.
package fc;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
