// Stand-in for the gallery picker library's album entry: one image folder (bucket) read from a MediaStore cursor.
package gallery;

import android.database.Cursor;
import android.provider.MediaStore;

public final class AlbumEntry {
    public final String bucketId;
    public final String name;

    public AlbumEntry(String bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }

    public static AlbumEntry fromCursor(Cursor cursor) {
        return new AlbumEntry(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
    }
}
