package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for FirebaseApp: the default app of this process, on its application
   context, with its components. No Firebase server is reached. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Components components;

    private FirebaseApp(Context context) {
        this.components = new Components();
        components.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    /** The default app, made on first use from the process's application. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(currentApplication());
        }
        return defaultApp;
    }

    /** Checks the app may be used: the default app here is never deleted. */
    public void checkNotDeleted() {
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to start Firebase with", e);
        }
    }

    /** The app's components, one instance of each per app. */
    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
