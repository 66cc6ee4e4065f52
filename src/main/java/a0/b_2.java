// Thin name for androidx.core.content.ContextCompat, as first-commit lines call it (a0.b_2.c.b = getDrawable).
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static final class c {
        private c() {
        }

        /** ContextCompat.getDrawable. */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
