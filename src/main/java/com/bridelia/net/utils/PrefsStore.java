package com.bridelia.net.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value settings, in one shared preferences file. */
public class PrefsStore {

    private static final String FILE = "merri_prefs";
    private static PrefsStore instance;

    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /** The flag stored under key; false when none is, or when key holds a text. */
    public boolean getBoolean(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
