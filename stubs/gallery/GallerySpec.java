// Stand-in for the gallery picker library's shared selection spec (the picker is not served by any registry here).
package gallery;

import java.util.Set;

import mime.ImageMimeType;

public final class GallerySpec {
    public int themeId;
    public int maxSelectable = 1;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5f;
    public GlideEngine imageEngine;
    public boolean configured;
    public Set<ImageMimeType> mimeTypes;
    public boolean mimeTypeExclusive;
    public boolean countable;
    public int maxOriginalSize;

    public static final class Holder {
        public static final GallerySpec instance = new GallerySpec();
    }
}
