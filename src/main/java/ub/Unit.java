// Thin name for kotlin.Unit, whose INSTANCE first-commit lines read through ub.Unit.
package ub;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
