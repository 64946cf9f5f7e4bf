/*
 * Returns a Context whose resources use the language code saved under "local" in "local_pref", and
 * also makes that language the JVM default locale.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleHelper {
    public static final Context applySavedLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Falls back to "en" when nothing was saved.
        String language = context.getSharedPreferences("local_pref", Context.MODE_PRIVATE).getString("local", "en");
        Intrinsics.checkNotNull(language);
        Locale locale = new Locale(language);
        // Setting the default as well keeps Locale.getDefault() in line with the returned context.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // The passed context is left untouched; only the returned one carries the locale.
        Context localizedContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }
}
