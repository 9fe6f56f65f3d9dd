package v8;

import java.util.concurrent.Callable;

/* Stand-in for Remote Config's set-settings call (short name a_2): stores the minimum fetch interval in the
   fetch handler's settings. */
public final class a_2 implements Callable<Void> {
    public final b_2 config;
    public final g_2 settings;

    public a_2(b_2 config, g_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
