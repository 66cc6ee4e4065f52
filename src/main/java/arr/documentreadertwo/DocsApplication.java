/*
 * Sets up the application at startup: it fills in the shared toast style, starts Koin, and then
 * applies the saved night mode. The locale is always the device default.
 */
package arr.documentreadertwo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import app.docs.support.WindowUtilsKt;

import config.AdtToastConfig;

import di.KoinSetup;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import localization.LocaleApplication;

import org.koin.core.context.DefaultContextExtKt;

import word.office.documentreader.docxreader.officeviewer.R;

public final class DocsApplication extends LocaleApplication {

    // Shared preferences, resolved lazily from the Koin container
    public final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesProvider(this));
    @Override
    public final Locale resolveLocale(Context base) {
        return Locale.getDefault();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The toast style that DocHelper's toasts read.
        AdtToastConfig.iconSize = WindowUtilsKt.dpToPx(38);
        AdtToastConfig.typeface = ResourcesCompat.getFont(this, R.font.roboto_medium);
        AdtToastConfig.backgroundColor = getColor(R.color.color_bg_toast);
        KoinSetup koinSetup = new KoinSetup(this);
        // Koin may only be started once per process
        // (a second start throws).
        DefaultContextExtKt.startKoin(koinSetup);
        // This must run after startKoin, because reading preferences resolves SharedPreferences
        // from the Koin scope. A missing "theme" key falls back to MODE_NIGHT_UNSPECIFIED.
        AppCompatDelegate.setDefaultNightMode(((SharedPreferences) preferences.getValue()).getInt("theme", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED));
    }
}
