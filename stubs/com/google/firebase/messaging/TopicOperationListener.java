package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/* Stand-in for the topic subscription's completion listener: logs a failure. */
public final class TopicOperationListener implements OnCompleteListener {
    public static final TopicOperationListener INSTANCE = new TopicOperationListener();

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("FirebaseMessaging", "Topic operation failed", task.getException());
        }
    }
}
