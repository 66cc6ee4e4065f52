// Stand-in for the event transport runtime's creation-context factory (not served by any registry reached here):
// the source of backend settings handed to a ConfigProvider.
package config;

import android.content.Context;

public final class ConfigSource {
    public final Context context;

    public ConfigSource(Context context) {
        this.context = context;
    }
}
