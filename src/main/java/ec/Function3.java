// Thin name for kotlin.jvm.functions.Function3, as first-commit binding inflaters import it from ec.
package ec;

public interface Function3 extends kotlin.jvm.functions.Function3 {
}
