package com.google.firebase.remoteconfig.internal;

import android.util.Log;


/* Stand-in for Remote Config's value getter: reads from the activated configs, else the
   defaults. */
public final class ConfigGetParameterHandler {
    public final ConfigHolder activatedConfigsCache;
    public final ConfigHolder defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigHolder active, ConfigHolder defaults) {
        this.activatedConfigsCache = active;
        this.defaultConfigsCache = defaults;
    }

    /** The holder's value for the key as a string, or null. */
    public static String getString(ConfigHolder holder, String key) {
        ConfigContainer container = holder.get();
        if (container == null) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    /** The holder's value for the key as a Long, or null. */
    public static Long getLongFromCache(ConfigHolder holder, String key) {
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
    public static ConfigContainer getConfigsFromCache(ConfigHolder holder) {
        return holder.get();
    }

    /** Told that the key was read from the configs: nothing here asks, so nothing is kept. */
    public void callListeners(String key, ConfigContainer configs) {
    }

    /** Warns that the key has no value of the type. */
    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
