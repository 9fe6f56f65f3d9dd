package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import w8.ConfigHolder;

/* Stand-in for Remote Config's fetch handler (short name a_2): there is no server, so a fetch brings
   nothing new; the fetched configs stay as they are (none). */
public final class a_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final Executor c;
    /** The fetch client. */
    public final FetchClient e_4 = new FetchClient();
    /** The settings. */
    public final ConfigMetadata g;
    /** The configs the last fetches brought. */
    public final ConfigHolder fetched = new ConfigHolder();

    public a_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new ConfigMetadata(context);
    }
}
