package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/* Stand-in for Remote Config's fetch handler: there is no server, so a fetch brings
   nothing new; the fetched configs stay as they are (none). */
public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    public final Executor executor;
    public final FetchClient fetchClient = new FetchClient();
    /** The settings. */
    public final ConfigMetadata frcMetadata;
    /** The configs the last fetches brought. */
    public final ConfigHolder fetched = new ConfigHolder();

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        this.frcMetadata = new ConfigMetadata(context);
    }
}
