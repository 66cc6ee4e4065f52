package checks;

import com.google.android.gms.common.internal.Preconditions;

/** Stands for com.google.android.gms.common.internal.Preconditions. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) { return Preconditions.checkNotNull(reference); }
}
