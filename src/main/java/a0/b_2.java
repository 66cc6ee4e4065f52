// Thin name for androidx.core.content.ContextCompat, as first-commit lines call it a0.b_2: each member hands on in
// one line.
package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    /** The colour lookups of ContextCompat. */
    public static final class d_2 {
        private d_2() {
        }

        /** ContextCompat.getColor. */
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
