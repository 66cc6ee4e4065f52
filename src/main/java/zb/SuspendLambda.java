// Thin name for kotlin.coroutines.jvm.internal.SuspendLambda, the base of the first commit's two-argument coroutine
// classes (arity 2: scope and continuation).
package zb;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }
}
