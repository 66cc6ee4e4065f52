// Thin name for kotlin.jvm.functions.Function2, as first-commit coroutine classes import it from ec.
package ec;

public interface Function2 extends kotlin.jvm.functions.Function2 {
}
