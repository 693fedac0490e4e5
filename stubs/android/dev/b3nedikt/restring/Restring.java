// Stand-in for the restring library (dev.b3nedikt.restring), which no registry here serves.
// Keeps the strings it is given per locale and serves those of the set locale.
package dev.b3nedikt.restring;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Restring {
    private static final Map<Locale, Map<String, CharSequence>> STRINGS = new HashMap<>();
    private static Locale locale = Locale.getDefault();

    private Restring() {
    }

    // Adds to (or replaces in) the strings kept for the locale; null values are not kept.
    public static synchronized void putStrings(Locale locale, Map<String, ? extends CharSequence> strings) {
        Map<String, CharSequence> kept = STRINGS.get(locale);
        if (kept == null) {
            kept = new HashMap<>();
            STRINGS.put(locale, kept);
        }
        for (Map.Entry<String, ? extends CharSequence> entry : strings.entrySet()) {
            if (entry.getValue() != null) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static synchronized void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    // The strings kept for the set locale (read by Reword).
    public static synchronized Map<String, CharSequence> getStrings() {
        Map<String, CharSequence> kept = STRINGS.get(locale);
        return kept == null ? Collections.<String, CharSequence>emptyMap() : new HashMap<>(kept);
    }
}
