package s8;

import com.google.firebase.messaging.FirebaseMessaging;

import e6.SuccessContinuation;
import e6.Task;
import e6.k_2;

/* Stand-in for FirebaseMessaging's topic step (short name n_2): kind 0 subscribes to the topic, any other
   unsubscribes. */
public final class n_2 implements SuccessContinuation {
    public final String topic;
    public final int kind;

    public n_2(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task a(Object messaging) {
        java.util.Set<String> topics = ((FirebaseMessaging) messaging).topics;
        synchronized (topics) {
            if (kind == 0) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
        }
        return k_2.e(null);
    }
}
