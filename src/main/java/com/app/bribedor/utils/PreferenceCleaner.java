/*
 * Wipes every AppPreferences value except the language. The language is read first and written
 * back after clear, so it survives the wipe.
 */
package com.app.bribedor.utils;

import android.content.Context;

import com.app.bribedor.AppPreferences;

public class PreferenceCleaner {

    public static void clear(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        String language = preferences.getLanguage();
        preferences.clear();
        preferences.setLanguage(language);
    }

    private PreferenceCleaner() {
    }
}
