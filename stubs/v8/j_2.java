package v8;

import android.content.Context;

/* Stand-in for Remote Config's component (short name j_2): holds the one Remote Config of the app. */
public final class j_2 {
    private final Context context;
    private b_2 remoteConfig;

    public j_2(Context context) {
        this.context = context;
    }

    /** The default Remote Config. */
    public synchronized b_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new b_2(context);
        }
        return remoteConfig;
    }
}
