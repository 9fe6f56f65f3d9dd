package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for FirebaseApp (short name a_2): the default app of this process, on its application
   context, with its components (field d). No Firebase server is reached. */
public final class a_2 {
    private static a_2 defaultApp;

    public final Components d;

    private a_2(Context context) {
        this.d = new Components();
        d.components.put(v8.j_2.class, new v8.j_2(context));
    }

    /** The default app, made on first use from the process's application. */
    public static synchronized a_2 b() {
        if (defaultApp == null) {
            defaultApp = new a_2(currentApplication());
        }
        return defaultApp;
    }

    /** Checks the app may be used: the default app here is never deleted. */
    public void a() {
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

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
