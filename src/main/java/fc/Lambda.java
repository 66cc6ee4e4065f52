// Thin name for kotlin.jvm.internal.Lambda, as first-commit function classes import it from fc.
package fc;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
