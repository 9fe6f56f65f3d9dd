package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for Remote Config's "fetch done, no result" step. */
public final class FetchDoneContinuation implements SuccessContinuation {
    public static final FetchDoneContinuation INSTANCE = new FetchDoneContinuation();

    @Override
    public Task then(Object fetchResponse) {
        return Tasks.forResult(null);
    }
}
