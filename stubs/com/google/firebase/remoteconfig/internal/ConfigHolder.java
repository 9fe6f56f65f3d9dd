package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for Remote Config's ConfigCacheClient: holds one set of configs, in memory. */
public final class ConfigHolder {
    private ConfigContainer container;

    /** Puts the configs; the task holds them. */
    public synchronized Task put(ConfigContainer configs) {
        container = configs;
        return Tasks.forResult(configs);
    }

    public synchronized ConfigContainer get() {
        return container;
    }
}
