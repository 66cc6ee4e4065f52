// Thin name for androidx.core.content.res.ResourcesCompat, as first-commit lines call it (b = getFont).
package b0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    private f_2() {
    }

    /** ResourcesCompat.getFont. */
    public static Typeface b(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
