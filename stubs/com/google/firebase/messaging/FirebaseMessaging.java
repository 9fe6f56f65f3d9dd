package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import e6.Task;
import e6.k_2;

/* Stand-in for FirebaseMessaging: keeps the subscribed topics in memory; no server is reached. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The topics subscribed to. */
    public final Set<String> topics = new LinkedHashSet<>();
    /** The topics subscriber: a completed task holding this instance (s8.n_2 subscribes through it). */
    public final Task i = k_2.e(this);

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
