// Thin name for kotlin.jvm.internal.Lambda, the base of first-commit function classes.
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
