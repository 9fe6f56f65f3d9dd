package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for the client that asks the Remote Config server: there is none, so it answers at once with
   nothing (null). */
public final class FetchClient {
    public Task fetch() {
        return Tasks.forResult(null);
    }
}
