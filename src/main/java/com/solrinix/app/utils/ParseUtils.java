/*
 * Turns a JSON string into an instance of the given class through one shared Gson.
 */
package com.solrinix.app.utils;

import com.google.gson.Gson;

public class ParseUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
