package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for Remote Config's "done, no result" step after setting the defaults. */
public final class DefaultsSetContinuation implements SuccessContinuation {
    public static final DefaultsSetContinuation INSTANCE = new DefaultsSetContinuation();

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
