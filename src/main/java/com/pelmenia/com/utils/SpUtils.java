/*
 * Static helpers that read and write boolean flags in one private preference file named config.
 * Values written by putBoolean are visible to getBoolean at once through the same
 * SharedPreferences instance.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SpUtils {

    private static final String NAME = "config";

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // apply() updates memory right away and writes to disk in the background, without
        // returning whether the write succeeded.
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }
}
