package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/* Stand-in for FirebaseMessaging's topic step: kind 0 subscribes to the topic, any other
   unsubscribes. */
public final class TopicOperation implements SuccessContinuation {
    public final String topic;
    public final int kind;

    public TopicOperation(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task then(Object messaging) {
        java.util.Set<String> topics = ((FirebaseMessaging) messaging).topics;
        synchronized (topics) {
            if (kind == 0) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
        }
        // Succeeds at once with null, and no topic request reaches the messaging server.
        return Tasks.forResult(null);
    }
}
