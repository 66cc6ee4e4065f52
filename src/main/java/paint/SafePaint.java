/*
 * Extends Paint so that alpha values outside 0 to 255 are clamped before use, and so that setting
 * text locales has no effect.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class SafePaint extends Paint {
    public SafePaint() {
    }

    public SafePaint(int flags) {
        super(flags);
    }


    public SafePaint(PorterDuff.Mode mode) {
        super();
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public SafePaint(PorterDuff.Mode mode, int alpha) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.setXfermode(new PorterDuffXfermode(mode));
        this.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int a) {
        // Below Android R, the clamped alpha is written into the top byte of the colour. For
        // example, a = 300 clamps to 255, and colour 0x12345678 becomes 0xFF345678.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            final int color = this.getColor();
            final int alpha = Math.max(0, Math.min(255, a));
            this.setColor(color & 0x00FFFFFF | alpha << 24);
        } else {
            // On R and later, the clamped value goes through the normal Paint path.
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {

    }
}
