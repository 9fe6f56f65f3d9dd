package b1;

import e6.SuccessContinuation;
import e6.Task;
import e6.k_2;

/* Stand-in for Remote Config's activate step (short name x_2): the fetched configs become the active ones;
   the task holds whether they were new. */
public final class x_2 implements SuccessContinuation {
    public final v8.b_2 config;

    public x_2(v8.b_2 config) {
        this.config = config;
    }

    @Override
    public Task a(Object result) {
        return k_2.e(config.activate());
    }
}
