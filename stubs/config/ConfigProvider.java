// Stand-in for the event transport runtime's backend registry (not served by any registry reached here):
// it keeps the application context and the settings source it was built from.
package config;

import android.content.Context;

public final class ConfigProvider {
    public final Context context;
    public final ConfigSource source;

    public ConfigProvider(Context context, ConfigSource source) {
        this.context = context;
        this.source = source;
    }
}
