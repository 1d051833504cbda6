package org.valnoria.ldssa.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.Locale;

import org.valnoria.ldssa.Preferences;
import org.valnoria.ldssa.service.data.LanguageData;

/**
 * The preferred content language, and the codes the Church uses for device languages.
 */
public class LanguageUtil {

    /**
     * The seeded English row of the language table
     */
    public static final int DEFAULT_LANGUAGE_ID = 1;
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    /**
     * Device languages whose ISO 639-2 code (Locale.getISO3Language) differs from the Church's
     * language code.
     */
    public enum ChurchLocale {
        FILIPINO("fil", "tgl"),
        NORWEGIAN_BOKMAL("nob", "nor"),
        NORWEGIAN_NYNORSK("nno", "nor");

        private final String iso3Code;
        private final String churchCode;

        ChurchLocale(String iso3Code, String churchCode) {
            this.iso3Code = iso3Code;
            this.churchCode = churchCode;
        }

        public String getIso3Code() {
            return iso3Code;
        }

        public String getChurchCode() {
            return churchCode;
        }
    }

    public LanguageUtil() {
    }

    /**
     * @return the id of the language chosen for the library, the English row until one is chosen
     */
    public static Integer getPreferredLanguageId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(Preferences.KEY_MANAGE_LIBRARY_LANGUAGE, DEFAULT_LANGUAGE_ID);
    }

    /**
     * Stores the language chosen for the library
     */
    public static void setLanguagePreference(Context context, Integer languageId) {
        if (languageId == null)
            return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(Preferences.KEY_MANAGE_LIBRARY_LANGUAGE, languageId);
        editor.commit();
    }

    /**
     * Keeps the stored language if it is one of the given languages. Otherwise stores the
     * device's language if available, else English, else the first of the list.
     */
    public static void setLanguagePreference(Context context, List<LanguageData> languages) {
        if (languages == null || languages.isEmpty())
            return;

        Integer current = getPreferredLanguageId(context);
        for (LanguageData language : languages) {
            if (current.equals(language.getLanguageId()))
                return;
        }

        LanguageData chosen = findByCode(languages, Locale.getDefault().getLanguage());
        if (chosen == null)
            chosen = findByCode(languages, DEFAULT_LANGUAGE_CODE);
        if (chosen == null)
            chosen = languages.get(0);

        setLanguagePreference(context, chosen.getLanguageId());
    }

    private static LanguageData findByCode(List<LanguageData> languages, String code) {
        if (code == null || code.length() == 0)
            return null;
        for (LanguageData language : languages) {
            if (language.getCode() != null && language.getCode().equalsIgnoreCase(code))
                return language;
        }
        return null;
    }
}
