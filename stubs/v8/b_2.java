package v8;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import w8.ConfigHolder;

/* Stand-in for FirebaseRemoteConfig (short name b_2): in memory; tasks run at once on the calling thread;
   values read come from the activated configs, else the defaults. */
public final class b_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Context a;
    public final Executor c = Runnable::run;
    /** The defaults. */
    public final ConfigHolder f = new ConfigHolder();
    /** The activated configs. */
    public final ConfigHolder active = new ConfigHolder();
    /** The fetch handler. */
    public final com.google.firebase.remoteconfig.internal.a_2 g;
    /** The value getter over the activated configs and the defaults. */
    public final w8.g_2 h;

    b_2(Context context) {
        this.a = context;
        this.g = new com.google.firebase.remoteconfig.internal.a_2(context, c);
        this.h = new w8.g_2(active, f);
    }

    /** The boolean value of the key: the activated one, else the default, else false. */
    public boolean a(String key) {
        for (ConfigHolder holder : new ConfigHolder[] {active, f}) {
            String value = w8.g_2.getString(holder, key);
            if (value != null) {
                if (TRUE.matcher(value).matches()) {
                    return true;
                }
                if (FALSE.matcher(value).matches()) {
                    return false;
                }
            }
        }
        w8.g_2.d(key, "Boolean");
        return false;
    }

    /** Activates: the fetched configs become the active ones; true when they were new. */
    public boolean activate() {
        w8.e_2 fetched = g.fetched.get();
        if (fetched == null || fetched == active.get()) {
            return false;
        }
        active.c(fetched);
        return true;
    }
}
