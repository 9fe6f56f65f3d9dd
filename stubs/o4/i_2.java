package o4;

import com.google.firebase.remoteconfig.internal.a_2;

import e6.Continuation;
import e6.Task;
import e6.k_2;

/* Stand-in for Remote Config's fetch step (short name i_2): after the server's answer (nothing, there is no
   server), the task holds the fetched configs, unchanged. */
public final class i_2 implements Continuation {
    public final a_2 handler;

    public i_2(a_2 handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task a(Task answer) {
        if (!answer.isSuccessful()) {
            return answer;
        }
        return k_2.e(handler.fetched.get());
    }
}
