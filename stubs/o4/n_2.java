package o4;

import e6.SuccessContinuation;
import e6.Task;
import e6.k_2;

/* Stand-in for Remote Config's "done, no result" step after setting the defaults (short name n_2). */
public final class n_2 implements SuccessContinuation {
    public static final n_2 q = new n_2();

    @Override
    public Task a(Object result) {
        return k_2.e(null);
    }
}
