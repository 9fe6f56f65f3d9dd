package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

/* Stand-in for FirebaseMessaging: keeps the subscribed topics in memory; no server is reached. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The topics subscribed to. */
    public final Set<String> topics = new LinkedHashSet<>();
    /** The topics subscriber: a completed task holding this instance (a TopicOperation subscribes through it). */
    public final Task topicsSubscriberTask = Tasks.forResult(this);

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
