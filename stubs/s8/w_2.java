package s8;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for FCM's RemoteMessage (short name w_2), read from the extras the service was started with:
   the notification title/body extras make r(), every other extra is data. */
public final class w_2 {
    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final b_2 notification;

    public w_2(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.equals(TITLE) && !key.equals(BODY)) {
                Object value = extras.get(key);
                data.put(key, value == null ? null : String.valueOf(value));
            }
        }
        String title = extras.getString(TITLE);
        String body = extras.getString(BODY);
        notification = title != null || body != null ? new b_2(title, body) : null;
    }

    /** The data. */
    public Map<String, String> c() {
        return data;
    }

    /** The notification, or null when the message carries none. */
    public b_2 r() {
        return notification;
    }

    /** A message's notification. */
    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
