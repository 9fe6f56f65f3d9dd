package com.google.android.gms.tasks;

/* Stand-in for Play services' SuccessContinuation: turns a successful task's result into the next task. */
public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
