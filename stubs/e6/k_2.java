package e6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/* Stand-in for Play services' Tasks (short name k_2). */
public final class k_2 {
    /** Runs the callable on the executor; the task holds its result or failure. */
    public static Task c(Executor executor, Callable<?> callable) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A task completed with the value. */
    public static Task e(Object value) {
        Task task = new Task();
        task.setResult(value);
        return task;
    }
}
