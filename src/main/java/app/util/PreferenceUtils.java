/*
 * Stores and reads string values by key in the default shared preferences of the given context.
 * saveString writes with apply, so the write is queued and not waited on. getString returns
 * defaultValue when the key is absent.
 */
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads and writes strings in the app's default shared preferences. */
public final class PreferenceUtils {
    @SuppressWarnings("deprecation")
    public static void saveString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    @SuppressWarnings("deprecation")
    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
