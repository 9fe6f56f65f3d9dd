package w8;

import android.util.Log;


/* Stand-in for Remote Config's value getter (short name g_2): reads from the active configs (c), else the
   defaults (d). */
public final class g_2 {
    public final ConfigHolder c;
    public final ConfigHolder d;

    public g_2(ConfigHolder active, ConfigHolder defaults) {
        this.c = active;
        this.d = defaults;
    }

    /** The holder's value for the key as a string, or null. */
    public static String getString(ConfigHolder holder, String key) {
        e_2 container = holder.get();
        if (container == null) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    /** The holder's value for the key as a Long, or null. */
    public static Long c(ConfigHolder holder, String key) {
        String value = getString(holder, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The holder's configs. */
    public static e_2 b(ConfigHolder holder) {
        return holder.get();
    }

    /** Told that the key was read from the configs: nothing here asks, so nothing is kept. */
    public void a(String key, e_2 configs) {
    }

    /** Warns that the key has no value of the type. */
    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
