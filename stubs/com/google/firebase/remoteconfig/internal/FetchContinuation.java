package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for Remote Config's fetch step: after the server's answer (nothing, there is no
   server), the task holds the fetched configs, unchanged. */
public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler handler;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task then(Task answer) {
        if (!answer.isSuccessful()) {
            return answer;
        }
        return Tasks.forResult(handler.fetched.get());
    }
}
