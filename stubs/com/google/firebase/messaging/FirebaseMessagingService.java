package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import s8.w_2;

/* Stand-in for FirebaseMessagingService: started with an intent, it hands a new token (action NEW_TOKEN,
   extra "token") to d(String), and otherwise the intent's extras as a message to c(w_2). */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            d(intent.getStringExtra("token"));
        } else {
            Bundle extras = intent.getExtras();
            c(new w_2(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message arrived. */
    public void c(w_2 message) {
    }

    /** A new token was issued. */
    public void d(String token) {
    }
}
