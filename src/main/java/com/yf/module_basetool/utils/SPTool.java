/*
 * All reads and writes go to the private file share_data, fetched afresh on each call. put picks
 * the typed setter from the value's runtime class, removes the key for null and commits at once.
 * Each get reads with a typed getter and a default, so a key must be read with the getter that
 * matches how it was put.
 */
package com.yf.module_basetool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one SharedPreferences file. put stores by the value's type.
 */
public class SPTool {

    public static final String FILE_NAME = "share_data";

    public static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, Double and String included, are stored as text: a Double 1.5 must be
            // read back with getString as "1.5".
            editor.putString(key, value.toString());
        }
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // SharedPreferences throws ClassCastException if the key holds another type, such as a
        // value put as a String.
        return sp(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
