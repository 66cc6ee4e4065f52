// Stand-in for the gallery picker library's image MIME type enum (the picker is not served by any registry here).
package mime;

public enum ImageMimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    DNG("image/x-adobe-dng"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp");

    public final String mimeType;

    ImageMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
