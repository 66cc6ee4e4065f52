package adt;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/** Stands for androidx.appcompat.content.res.AppCompatResources, reached through its drawable loader. */
public final class AdtResources {
    public static final AdtResources drawableLoader = new AdtResources();

    private AdtResources() {
    }

    @Nullable
    public Drawable load(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
