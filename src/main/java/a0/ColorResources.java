// Thin name for androidx.core.content.ContextCompat, as first-commit lines call it a0.ColorResources: each member
// hands on in one line.
package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResources {
    private ColorResources() {
    }

    /** The colour lookups of ContextCompat. */
    public static final class Compat {
        private Compat() {
        }

        /** ContextCompat.getColor. */
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
