package b1;

import e6.SuccessContinuation;
import e6.Task;
import e6.k_2;

/* Stand-in for Remote Config's "fetch done, no result" step (short name c_2). */
public final class c_2 implements SuccessContinuation {
    public static final c_2 s = new c_2();

    @Override
    public Task a(Object fetchResponse) {
        return k_2.e(null);
    }
}
