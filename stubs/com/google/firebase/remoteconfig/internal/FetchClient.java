package com.google.firebase.remoteconfig.internal;

import e6.Task;
import e6.k_2;

/* Stand-in for the client that asks the Remote Config server: there is none, so it answers at once with
   nothing (null). */
public final class FetchClient {
    public Task b() {
        return k_2.e(null);
    }
}
