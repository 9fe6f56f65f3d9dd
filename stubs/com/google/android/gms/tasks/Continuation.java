package com.google.android.gms.tasks;

/* Stand-in for Play services' Continuation: turns a finished task into the next task. */
public interface Continuation {
    Task then(Task task) throws Exception;
}
