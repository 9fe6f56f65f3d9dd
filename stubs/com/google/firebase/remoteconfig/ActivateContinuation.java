package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for Remote Config's activate step: the fetched configs become the active ones;
   the task holds whether they were new. */
public final class ActivateContinuation implements SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(config.activate());
    }
}
