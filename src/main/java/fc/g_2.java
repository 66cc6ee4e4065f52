// Thin name for kotlin.jvm.internal.FunctionReferenceImpl, the base of the first commit's binding inflaters.
package fc;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 extends FunctionReferenceImpl {
    public g_2(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature, 0);
    }
}
