// Thin name for androidx.core.content.ContextCompat, as first-commit lines call it theme.ThemeColors: each member
// hands on in one line.
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour lookups of ContextCompat. */
    public static final class Resolver {
        private Resolver() {
        }

        /** ContextCompat.getColor. */
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
