/*
 * Robolectric tests for MyFirebaseMessagingService, which is started with an Intent whose string
 * extras stand in for a push message. Each test checks the rows left in MessageRepository's dao
 * and the notifications posted to the shadow NotificationManager. Tests also check the intent each
 * notification opens: MessageDetailActivity with the stored MessageItem, WebViewActivity when a
 * url is given, or MainActivity for the notification payload. Titles and bodies in notifications
 * are compared against TextConverter.convert output, while stored fields keep the raw text.
 */
package com.fenlatec.hellosayarwon.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import com.fenlatec.hellosayarwon.ui.message.MessageDetailActivity;
import com.fenlatec.notificationmessage.dao.MyMessageDatabase;
import com.fenlatec.webview.WebViewActivity;

import java.time.Duration;
import java.util.List;

import model.MessageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import repository.MessageRepository;

import text.TextConverter;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * Non-ASCII title text, used to tell raw stored text apart from what TextConverter.convert
     * produces for display.
     */
    private static final String MY = "\u1000\u103C\u1031";
    private Application app;

    @Before
    public void setUp() {
        // Clearing the static database instance lets each test start from an empty message table.
        MyMessageDatabase.instance = null;
        // TextConverter.INSTANCE is shared static state. Fixing fontMode makes convert() in the
        // assertions match what the service produced.
        TextConverter.INSTANCE.fontMode = 1;
        app = RuntimeEnvironment.getApplication();
    }

    private void start(Intent i) {
        // Creating the service and calling startCommand delivers the intent with flags 0 and start
        // id 1, which the service handles as an incoming message.
        Robolectric.buildService(MyFirebaseMessagingService.class, i).create().startCommand(0, 1);
    }

    private void receive(String... kv) {
        Intent i = new Intent(app, MyFirebaseMessagingService.class);
        // The arguments alternate key and value, so an odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        start(i);
    }

    private List<MessageItem> stored() {
        // Reads every stored row through a fresh repository, so the result reflects only what is
        // in the database.
        return new MessageRepository(app).dao.getAll();
    }

    private List<Notification> posted() {
        // Returns all notifications posted so far in the test; they add up across receive() calls.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static String extra(Notification n, String key) {
        CharSequence s = n.extras.getCharSequence(key);
        // A missing extra yields null rather than the text "null".
        return s == null ? null : s.toString();
    }

    private static Intent content(Notification n) {
        // The saved intent is the one the notification would launch when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessageIsStoredAndNotifiedOpeningDetail() {
        long before = System.currentTimeMillis();
        receive("title", MY, "body", "B " + MY, "summary", "S", "image_url", "file:///i.png",
                "button_url", "page", "button_text", "Go", "type", "fb");
        List<MessageItem> rows = stored();
        assertEquals(1, rows.size());
        MessageItem m = rows.get(0);
        assertTrue(m.id > 0);
        // The stored time must fall between the clock readings taken before and after receive().
        assertTrue(m.createdTime.getTime() >= before && m.createdTime.getTime() <= System.currentTimeMillis());
        // The stored title stays raw; only the notification text at 234 is converted.
        assertEquals(MY, m.title);
        assertEquals("S", m.summary);
        assertEquals("file:///i.png", m.imageUrl);
        assertEquals("Go", m.buttonText);
        assertEquals("page", m.buttonUrl);
        assertEquals("fb", m.type);
        Notification n = posted().get(0);
        assertEquals(TextConverter.convert(MY), extra(n, Notification.EXTRA_TITLE));
        assertEquals(TextConverter.convert("B " + MY), extra(n, Notification.EXTRA_TEXT));
        // The big text comes from the summary when one is present.
        assertEquals("S", extra(n, Notification.EXTRA_BIG_TEXT));
        Intent open = content(n);
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail intent carries the stored MessageItem, including its database id.
        MessageItem sent = open.getParcelableExtra("MY_MESSAGE");
        assertEquals(m.id, sent.id);
        assertEquals("page", sent.buttonUrl);
    }

    @Test
    public void messageWithUrlOpensWebViewAndBigTextFallsBackToBody() {
        receive("title", "T", "body", "B", "url", "http://localhost/p");
        assertEquals("http://localhost/p", stored().get(0).url);
        Notification n = posted().get(0);
        // With no summary, the big text falls back to the body "B".
        assertEquals("B", extra(n, Notification.EXTRA_BIG_TEXT));
        Intent open = content(n);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://localhost/p", open.getStringExtra("url"));
    }

    @Test
    public void eachNotificationOpensItsOwnMessageConvertedOnce() throws Exception {
        // Two of the messages have no url and open the detail screen; the other two have a url and
        // open the web view.
        String[][] pushed = {{"title", MY}, {"title", "B"}, {"title", "C", "url", "http://localhost/c"},
                {"title", "D", "url", "http://localhost/d"}};
        for (String[] kv : pushed) {
            receive(kv);
            // A stored message's time, and so its notification id, comes from the real clock
            // (new Date()), so real time moves on too.
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            Thread.sleep(5);
        }
        // Four notifications means each message got a distinct id, which the clock advances above
        // make possible.
        assertEquals(4, posted().size());
        for (Notification n : posted()) {
            // Sending the PendingIntent records a started activity, which getNextStartedActivity
            // then takes off the queue.
            n.contentIntent.send();
            Intent open = shadowOf(app).getNextStartedActivity();
            MessageItem sent = open.getParcelableExtra("MY_MESSAGE");
            // Detail intents carry the raw title, so it is converted once before comparing. Web
            // view intents carry a title extra that must already equal the notification title.
            String title = sent != null ? TextConverter.convert(sent.title) : open.getStringExtra("title");
            assertEquals(extra(n, Notification.EXTRA_TITLE), title);
            if (sent != null && MY.equals(sent.title)) {
                // The detail screen must show the title converted exactly once, matching the
                // notification, not converted a second time.
                Activity a = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
                TextView shown = a.findViewById(R.id.tv_title);
                assertEquals(TextConverter.convert(MY), shown.getText().toString());
            }
        }
    }

    @Test
    public void unsavedMessageIsNotStoredButNotified() {
        // An "unsaved" value of "TRUE" skips storage but still posts a notification.
        receive("title", "T", "body", "B", "unsaved", "TRUE");
        assertTrue(stored().isEmpty());
        assertEquals(1, posted().size());
        assertEquals("T", extra(posted().get(0), Notification.EXTRA_TITLE));
        // The detail screen must set up without error even though this message has no stored row.
        Robolectric.buildActivity(MessageDetailActivity.class, content(posted().get(0))).setup();
        // Any other "unsaved" value such as "no" stores the message as usual.
        receive("title", "T2", "body", "B", "unsaved", "no");
        assertEquals(1, stored().size());
    }

    @Test
    public void notificationPayloadPostsSecondNotification() {
        // The gcm.notification.* keys make the service post a second notification alongside the
        // one for the data message.
        receive("title", "T", "body", "B", "gcm.notification.title", "NT", "gcm.notification.body", "NB");
        assertEquals(2, posted().size());
        // The notification posted with id 0 is the one built from the notification payload, and it
        // opens MainActivity.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("NT", extra(n, Notification.EXTRA_TITLE));
        assertEquals("NB", extra(n, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), content(n).getComponent().getClassName());
        assertEquals(1, stored().size());
    }

    @Test
    public void newTokenIsSaved() {
        // The NEW_TOKEN action with a token extra is handled as a token refresh rather than a
        // message.
        start(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok1"));
        assertEquals("tok1", PreferenceManager.getDefaultSharedPreferences(app).getString("FIRE_BASE_TOKEN", null));
    }
}
