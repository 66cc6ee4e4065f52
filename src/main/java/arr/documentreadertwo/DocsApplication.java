package arr.documentreadertwo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.f_2;
import androidx.appcompat.widget.p1_2;

import di.KoinSetup;

import java.util.Locale;

import localization.LocaleApplication;

import org.koin.core.error.KoinAppAlreadyStartedException;

import r9.e_2;

import ub.c;

import util.Dimensions;

import w5.a_2;

import wc.d_2;

import word.office.documentreader.docxreader.officeviewer.R;

public final class DocsApplication extends LocaleApplication {

    // Shared preferences, resolved lazily from the Koin container
    public final c preferences = a_2.M(1, new PreferencesProvider(this));
    @Override
    public final Locale resolveLocale(Context base) {
        Locale locale = Locale.getDefault();
        return locale;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (xa.a_2.a_3.m == null) {
            // Creates the shared config only if none exists yet.
            xa.a_2.a_3.m = new xa.a_2.a_3();
        }
        xa.a_2.a_3 config = xa.a_2.a_3.m;
        config.j = Dimensions.dpToPx(38);
        config.l = b0.f_2.b(this, R.font.roboto_medium);
        // The config values are copied into static fields here.
        xa.a_2.a = getColor(R.color.color_bg_toast);
        xa.a_2.b = config.a;
        xa.a_2.c = config.b;
        xa.a_2.d = config.c;
        xa.a_2.e = config.d;
        xa.a_2.f = config.e;
        xa.a_2.g = config.f;
        xa.a_2.h = config.g;
        xa.a_2.i = config.h;
        xa.a_2.j = config.i;
        xa.a_2.k = config.j;
        xa.a_2.l = config.k;
        xa.a_2.m = config.l;
        xa.a_2.n = null;
        // The config is dropped after copying, so a later access starts from a new instance.
        xa.a_2.a_3.m = null;
        KoinSetup koinSetup = new KoinSetup(this);
        // Koin may only be started once per process
        synchronized (e_2.q) {
            d_2 module = new d_2();
            if (e_2.r != null) {
                throw new KoinAppAlreadyStartedException();
            }
            // Set before any module loads, so a second start in this process throws.
            e_2.r = module.a;
            koinSetup.g(module);
            module.a();
        }
        androidx.appcompat.app.h_2.a_2 delegateState = f_2.a;
        int widgetState = p1_2.a;
        // Must run after Koin starts, because preferences resolves from the container; -100 is
        // used when no theme is saved.
        f_2.y(((SharedPreferences) preferences.getValue()).getInt("theme", -100));
    }
}
