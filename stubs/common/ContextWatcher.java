// Stand-in for the localization library's activity delegate (not served by any registry reached here): it keeps
// the locale a screen was created with, and update() marks a change when the context's locale differs.
package common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContextWatcher {
    public final List<ChangeListener> listeners = new ArrayList<>();
    public boolean changed;
    public Locale currentLocale;

    public void update(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (currentLocale != null && !currentLocale.equals(locale)) {
            changed = true;
        }
        currentLocale = locale;
    }
}
