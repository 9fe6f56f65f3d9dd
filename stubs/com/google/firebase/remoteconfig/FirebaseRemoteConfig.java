package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigHolder;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/* Stand-in for FirebaseRemoteConfig: in memory; tasks run at once on the calling thread;
   values read come from the activated configs, else the defaults. */
public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Context context;
    public final Executor executor = Runnable::run;
    public final ConfigHolder defaultConfigsCache = new ConfigHolder();
    /** The activated configs. */
    public final ConfigHolder activatedConfigsCache = new ConfigHolder();
    public final ConfigFetchHandler fetchHandler;
    /** The value getter over the activated configs and the defaults. */
    public final ConfigGetParameterHandler getHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(context, executor);
        this.getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
    }

    /** The boolean value of the key: the activated one, else the default, else false. */
    public boolean getBoolean(String key) {
        for (ConfigHolder holder : new ConfigHolder[] {activatedConfigsCache, defaultConfigsCache}) {
            String value = ConfigGetParameterHandler.getString(holder, key);
            if (value != null) {
                if (TRUE.matcher(value).matches()) {
                    return true;
                }
                if (FALSE.matcher(value).matches()) {
                    return false;
                }
            }
        }
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }

    /** Activates: the fetched configs become the active ones; true when they were new. */
    public boolean activate() {
        ConfigContainer fetched = fetchHandler.fetched.get();
        if (fetched == null || fetched == activatedConfigsCache.get()) {
            return false;
        }
        activatedConfigsCache.put(fetched);
        return true;
    }
}
