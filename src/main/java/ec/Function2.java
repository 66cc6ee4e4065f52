// Thin name for kotlin.jvm.functions.Function2, as first-commit coroutine classes import it from ec (with Object
// arguments, as the coroutine base class they extend is a Function of Object).
package ec;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
