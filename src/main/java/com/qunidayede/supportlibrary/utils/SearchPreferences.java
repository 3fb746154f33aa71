/*
 * Reads and writes one private SharedPreferences file through the application context held in
 * AppContextHolder. That context must be set before either method is called.
 */
package com.qunidayede.supportlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qunidayede.supportlibrary.AppContextHolder;

/** Private preferences file of the search pages (last searched tab and keywords). */
public final class SearchPreferences {
    public static final String NAME = "search_preferences";

    private SearchPreferences() {
    }

    public static SharedPreferences preferences() {
        return AppContextHolder.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply() saves in the background; the in-memory preferences show the new value at once.
        preferences().edit().putString(key, value).apply();
    }
}
