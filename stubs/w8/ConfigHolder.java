package w8;

import e6.Task;
import e6.k_2;

/* Stand-in for Remote Config's ConfigCacheClient: holds one set of configs, in memory. */
public final class ConfigHolder {
    private e_2 container;

    /** Puts the configs; the task holds them. */
    public synchronized Task c(e_2 configs) {
        container = configs;
        return k_2.e(configs);
    }

    public synchronized e_2 get() {
        return container;
    }
}
