package e3;

import android.util.Log;

import e6.OnCompleteListener;
import e6.Task;

/* Stand-in for the topic subscription's completion listener (short name a_2): logs a failure. */
public final class a_2 implements OnCompleteListener {
    public static final a_2 p = new a_2();

    @Override
    public void a(Task task) {
        if (!task.isSuccessful()) {
            Log.w("FirebaseMessaging", "Topic operation failed", task.getException());
        }
    }
}
