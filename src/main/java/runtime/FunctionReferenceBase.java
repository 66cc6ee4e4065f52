// Thin name for kotlin.jvm.internal.FunctionReferenceImpl, the base of a first-commit binding inflater.
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature, 0);
    }
}
