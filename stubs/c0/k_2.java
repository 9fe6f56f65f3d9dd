package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/* Stand-in for NotificationCompat.Builder (short name k_2): hands on to android.app.Notification.Builder. */
public class k_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private j_2 style;
    private Uri sound;

    /** The notification being built: its icon, when, flags and defaults are set on it directly. */
    public final Notification w = new Notification();
    public int u;
    public boolean o;
    public boolean p;
    /** Ticker text. */
    public CharSequence i;
    public int j;
    public int k;
    /** Content intent. */
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        w.when = System.currentTimeMillis();
    }

    /** Limits the text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** Content title. */
    public k_2 d(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** Content text. */
    public k_2 c(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** Sets or clears the flag on the notification. */
    public void e(int flag, boolean set) {
        if (set) {
            w.flags |= flag;
        } else {
            w.flags &= ~flag;
        }
    }

    public k_2 h(j_2 style) {
        this.style = style;
        return this;
    }

    public k_2 g(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(w.icon)
                .setContentIntent(g)
                .setTicker(i)
                .setWhen(w.when)
                .setAutoCancel((w.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(w.defaults);
        if (sound != null) {
            builder.setSound(sound);
        }
        if (style != null) {
            Notification.BigTextStyle bigText = new Notification.BigTextStyle()
                    .setBigContentTitle(style.b)
                    .bigText(style.e);
            if (style.d) {
                bigText.setSummaryText(style.c);
            }
            builder.setStyle(bigText);
        }
        Notification notification = builder.build();
        notification.flags |= w.flags;
        return notification;
    }
}
