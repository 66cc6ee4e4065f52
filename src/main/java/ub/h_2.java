// Thin name for kotlin.Unit, whose INSTANCE first-commit lines read as ub.h_2.a.
package ub;

import kotlin.Unit;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;

    private h_2() {
    }
}
