// Thin name for kotlin.Unit, whose INSTANCE first-commit lines read through lang.UnitValue.
package lang;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
