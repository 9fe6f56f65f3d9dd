/*
 * Turns incoming push messages into system notifications. When a message carries key-value data,
 * the known keys are copied into a MessageItem. Unless the data marks it "unsaved", the item is
 * stored through MessageRepository. The service then posts a high-importance notification whose
 * tap opens either the message detail screen or a web view for the message's url. A notification
 * payload is checked separately and shown as a plain notification that opens MainActivity, so a
 * message with both parts posts two notifications. Each newly issued messaging token is saved in
 * preferences under "FIRE_BASE_TOKEN".
 */
package com.fenlatec.hellosayarwon.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.util.PreferenceUtils;

import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import com.fenlatec.hellosayarwon.ui.message.MessageDetailActivity;
import com.fenlatec.webview.WebViewActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import model.MessageItem;

import repository.MessageRepository;

import text.TextConverter;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Handles an incoming push message: data payloads are stored and shown,
    // notification payloads are shown directly.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs only when the data map has at least one entry; an empty map skips storing and
        // posting entirely, and the notification-payload check further down still runs either way.
        if (remoteMessage.getData().size() > 0) {

            // Any key absent from the data leaves the matching field at whatever value a new
            // MessageItem starts with, so title, body or url can reach the code below as null.
            MessageItem message = new MessageItem();

            if (remoteMessage.getData().containsKey("title"))
                message.title = remoteMessage.getData().get("title");

            if (remoteMessage.getData().containsKey("body"))
                message.body = remoteMessage.getData().get("body");

            if (remoteMessage.getData().containsKey("summary"))
                message.summary = remoteMessage.getData().get("summary");

            if (remoteMessage.getData().containsKey("url"))
                message.url = remoteMessage.getData().get("url");

            if (remoteMessage.getData().containsKey("image_url"))
                message.imageUrl = remoteMessage.getData().get("image_url");

            if (remoteMessage.getData().containsKey("button_url"))
                message.buttonUrl = remoteMessage.getData().get("button_url");

            if (remoteMessage.getData().containsKey("button_text"))
                message.buttonText = remoteMessage.getData().get("button_text");

            if (remoteMessage.getData().containsKey("type"))
                message.type = remoteMessage.getData().get("type");
                
            // Only the text "true" in any letter case marks the message unsaved; values such as
            // "yes" or "1" leave it false, so the message gets stored.
            if (remoteMessage.getData().containsKey("unsaved"))
                message.unsaved = "true".equalsIgnoreCase(remoteMessage.getData().get("unsaved"));

            // Unsaved messages get no createdTime and no id, which decides the notification id
            // below.
            if (!message.unsaved) {
                // A new repository is created for each stored message, and the insert runs
                // synchronously on the thread that delivers the message.
                MessageRepository messageRepository = new MessageRepository(getApplication());

                // The time is set before the insert so the stored row and the parcel handed to the
                // detail screen carry the same createdTime.
                message.createdTime = new Date();
                // The insert returns the new row's id, and the message keeps it, so the parcel
                // sent to the detail screen refers to the stored row.
                message.id = messageRepository.dao.insert(message);
            }

            // The stored row and the message handed to the detail screen keep the text as
            // received; only the displayed copy is converted.
            String title = TextConverter.convert(message.title);
            String body = TextConverter.convert(message.body);

            Intent intent;
            // A null or empty url opens the detail screen with the whole message as the
            // "MY_MESSAGE" parcel, which MessageDetailActivity reads back; any other url opens the
            // web view, titled with the converted title.
            if (TextUtils.isEmpty(message.url)) {
                intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("MY_MESSAGE", message);
                // The intent is launched from a notification rather than from an activity, so it
                // asks for a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = WebViewActivity.createIntent(this, message.url, title);
            }

            // The id is the low 32 bits of the creation time in milliseconds (for an unsaved
            // message, which has none, of the posting time). Separate messages therefore get
            // separate notifications and pending intents instead of replacing one another, unless
            // their times give the same value.
            long currentTimeMillis = System.currentTimeMillis();
            // The cast keeps only the low 32 bits, so the id can be negative. For example, a time
            // of 4,294,967,396 ms (2^32 + 100) gives id 100, the same as a time of 100 ms.
            int notificationId = (int) (message.createdTime != null ? message.createdTime.getTime() : currentTimeMillis);
            // Using the notification id as the request code keeps each message's pending intent
            // distinct; FLAG_ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Without a NotificationManager nothing is posted, but a saved message has already
            // been stored at this point.
            if (notificationManager != null) {
                // Channels exist from Android O on. Creating a channel whose id already exists
                // updates only its name, not its importance or sound. Both paths in this method
                // share one channel id, so whichever path first creates the channel fixes its
                // importance: high here, default in the notification-payload path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
                    channel.setShowBadge(true);
                    channel.setBypassDnd(true);

                    AudioAttributes soundAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                    channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, soundAttributes);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                // The expanded text is the summary when one is present, otherwise the converted
                // body. The summary is not passed through TextConverter. limitCharSequenceLength
                // trims the text to the library's maximum length.
                bigTextStyle.mBigText = NotificationCompat.Builder.limitCharSequenceLength(TextUtils.isEmpty(message.summary) ? body : message.summary);
                bigTextStyle.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(TextUtils.isEmpty(message.summary) ? body : message.summary);
                bigTextStyle.mSummaryTextSet = true;
                bigTextStyle.mBigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
                notificationBuilder.mVisibility = Notification.VISIBILITY_PUBLIC;
                notificationBuilder.mColorized = true;
                notificationBuilder.mColorizedSet = true;
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
                // Clearing the ongoing flag lets the user swipe the notification away, and
                // auto-cancel below removes it when tapped.
                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                notificationBuilder.mTickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.mNumber = 100;
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                notificationBuilder.mContentIntent = pendingIntent;
                // Changes made to the builder's own Notification before build() (time, defaults
                // and flags) go into the posted notification. Its time is the posting time, not
                // createdTime.
                Notification notification = notificationBuilder.mNotification;
                notification.when = currentTimeMillis;
                notificationBuilder.mPriority = Notification.PRIORITY_HIGH;
                // Default sound, vibration and lights apply on versions before O; from O on, the
                // channel's settings govern these.
                notification.defaults = Notification.DEFAULT_ALL;

                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                // Posting with an id that is already showing replaces that notification instead of
                // adding a new one.
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }

        // Independent of the data block: a message with both data and a notification payload
        // reaches both.
        if (remoteMessage.getNotification() != null) {

            RemoteMessage.Notification notification = remoteMessage.getNotification();

            // Tapping it opens the app's start screen, as the system does with a notification
            // payload while the app is in the background.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle(notification.title);
            notificationBuilder.setContentText(notification.body);
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // This sound takes effect only before Android O; from O on, the channel decides.
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.mContentIntent = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If the data path already created this channel id with high importance, this
                    // call leaves that importance as it is.
                    NotificationChannel channel = new NotificationChannel(channelId,
                            getString(R.string.notification_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }

                // The fixed id 0 means each new notification-payload message replaces the previous
                // one rather than stacking.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            }
        }
    }

    // Stores a newly issued messaging token.
    @Override
    public void onNewToken(String token) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Each call overwrites the previously stored token under the same key.
        PreferenceUtils.saveString(this, "FIRE_BASE_TOKEN", token);
    }
}
