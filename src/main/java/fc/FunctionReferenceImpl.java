// Thin name for kotlin.jvm.internal.FunctionReferenceImpl, as first-commit binding inflaters import it from fc.
package fc;

public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature, 0);
    }
}
