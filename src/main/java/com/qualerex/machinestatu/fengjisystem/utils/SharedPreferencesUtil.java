/*
 * Keeps string values in the app-private preferences file; saveData stores String.valueOf(data),
 * so getData hands back a String, or defValue, which is cast to String and so must be a String or
 * null.
 */
package com.qualerex.machinestatu.fengjisystem.utils;

import android.content.Context;

/**
 * Stores and reads string values (the saved device name).
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "fengjisystem";

    public static void saveData(Context context, String key, Object data) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(data)).apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, (String) defValue);
    }
}
