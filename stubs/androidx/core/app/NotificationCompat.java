/*
 * Builder.build passes on only the title, text, icon, content intent, ticker, when, auto-cancel,
 * defaults, sound, flags and big-text style. mNumber, mPriority, mVisibility and the colorized
 * fields are kept but never reach the framework builder, unlike AndroidX's, which applies them.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/* Stand-in for AndroidX's NotificationCompat: its Builder hands on to android.app.Notification.Builder, and
   its BigTextStyle holds the parts handed on to android.app.Notification.BigTextStyle when the builder builds. */
public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private BigTextStyle style;
        private Uri sound;

        /** The notification being built: its icon, when, flags and defaults are set on it directly. */
        public final Notification mNotification = new Notification();
        public int mVisibility;
        public boolean mColorized;
        public boolean mColorizedSet;
        public CharSequence mTickerText;
        public int mNumber;
        public int mPriority;
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /** Limits the text to 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        /** Sets or clears the flag on the notification. */
        public void setFlag(int flag, boolean set) {
            if (set) {
                mNotification.flags |= flag;
            } else {
                mNotification.flags &= ~flag;
            }
        }

        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(mNotification.icon)
                    .setContentIntent(mContentIntent)
                    .setTicker(mTickerText)
                    .setWhen(mNotification.when)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setDefaults(mNotification.defaults);
            if (sound != null) {
                builder.setSound(sound);
            }
            if (style != null) {
                Notification.BigTextStyle bigText = new Notification.BigTextStyle()
                        .setBigContentTitle(style.mBigContentTitle)
                        .bigText(style.mBigText);
                if (style.mSummaryTextSet) {
                    bigText.setSummaryText(style.mSummaryText);
                }
                builder.setStyle(bigText);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    public static class BigTextStyle {
        public CharSequence mBigContentTitle;
        public CharSequence mSummaryText;
        /** Whether the summary text is set. */
        public boolean mSummaryTextSet;
        public CharSequence mBigText;
    }
}
