/*
 * A lazily created single instance over the private "app_prefs" file. Writes use apply(), so they
 * return before reaching disk while reads see the new value at once. The put overloads pick the
 * string or boolean setter by the value's type.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SpHelper {
    private static SpHelper instance;
    private final SharedPreferences prefs;

    private SpHelper(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means an activity passed in here is not held by the
            // static instance.
            instance = new SpHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
