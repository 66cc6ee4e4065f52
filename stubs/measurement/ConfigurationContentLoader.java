// Stand-in for the measurement SDK's configuration content loader (Google Play services measurement internals,
// not served by any registry reached here): the resolver, URI and projection a query of its key/value rows uses.
package measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class ConfigurationContentLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public final ContentResolver contentResolver;
    public final Uri uri;

    public ConfigurationContentLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
