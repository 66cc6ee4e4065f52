package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/** Stands for androidx.appcompat.content.res.AppCompatResources. */
public final class ResourceDrawables {
    private ResourceDrawables() {
    }

    @Nullable
    public static Drawable get(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
