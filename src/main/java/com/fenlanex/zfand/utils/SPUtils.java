/*
 * Lazily created singleton over one private SharedPreferences file, with string and int getters
 * and setters.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装
 */
public class SPUtils {

    private static final String SP_NAME = "zfand_sp";

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            // Stores the application context so the singleton never holds an activity; the first
            // caller's context opens the file.
            instance = new SPUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background. A getString right after already sees the new
        // value through the in-memory copy.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putInteger(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInteger(String key, int def) {
        return sp.getInt(key, def);
    }
}
