package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/* Stand-in for Play services' Task: a result or a failure, with continuations and listeners run on
   completion (at once when already complete, on the calling thread or the given executor). */
public final class Task {
    private static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns the stored result even before completion or after a failure, unlike Play services,
     * which throws IllegalStateException or RuntimeExecutionException there.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void setResult(Object value) {
        finish(value, null);
    }

    void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable onExecutor = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    /** onSuccessTask: on success the continuation's task, else this failure. */
    public Task onSuccessTask(SuccessContinuation continuation) {
        // Runs the continuation on the thread that completes or calls, not on the main thread as
        // Play services does.
        return onSuccessTask(DIRECT, continuation);
    }

    /** onSuccessTask on the executor. */
    public Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                forward(continuation.then(getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** continueWithTask on the executor: the continuation's task, whatever the outcome. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                forward(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        whenComplete(DIRECT, () -> listener.onComplete(this));
        return this;
    }

    /** addOnCompleteListener for an activity. */
    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // The activity is ignored, so the listener is never removed when the activity stops,
        // unlike Play services.
        return addOnCompleteListener(listener);
    }

    private static void forward(Task from, Task to) {
        from.whenComplete(DIRECT, () -> {
            if (from.isSuccessful()) {
                to.setResult(from.getResult());
            } else {
                to.setException(from.getException());
            }
        });
    }
}
