package tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Stands for androidx.core.graphics.drawable.DrawableCompat. */
public final class DrawableTinting {
    private DrawableTinting() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) { DrawableCompat.setTintMode(drawable, mode); }

        public static void setTint(Drawable drawable, int tint) { DrawableCompat.setTint(drawable, tint); }
    }
}
