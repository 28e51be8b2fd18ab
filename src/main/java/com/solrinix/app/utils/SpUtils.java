/*
 * Wraps the default shared preferences; each getInstance call makes a new wrapper, and getString
 * gives the default when the key is missing.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads the app's settings from its default shared preferences. */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
