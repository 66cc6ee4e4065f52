// Stand-in for the gallery picker library's Glide image engine: loads a picked image's thumbnail with Glide.
package gallery;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideEngine {
    public void loadThumbnail(Context context, int resize, ImageView imageView, String path) {
        Glide.with(context).load(path).override(resize, resize).centerCrop().into(imageView);
    }
}
