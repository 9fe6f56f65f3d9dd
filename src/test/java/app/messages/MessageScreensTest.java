/*
 * Robolectric tests for the message list and message detail screens. Each test starts with the
 * message database singleton cleared and a fixed TextConverter mode. Messages are built by msg and
 * inserted with store through a new MessageRepository; the list or detail activity is then built
 * and the main looper idled so queued loading lands. Detail button tests go through click, which
 * returns the one activity the button starts, or null when none starts.
 */
package app.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import com.fenlatec.hellosayarwon.ui.message.MessageDetailActivity;
import com.fenlatec.hellosayarwon.ui.message.MessageManageActivity;
import com.fenlatec.notificationmessage.dao.MyMessageDatabase;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;
import com.fenlatec.webview.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import model.MessageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import repository.MessageRepository;

import text.TextConverter;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    /**
     * Used as a title and body that go through conversion; expectations wrap it in
     * TextConverter.convert, so only the converted result is compared.
     */
    private static final String MY = "\u1000\u103C\u1031";
    private Application app;

    @Before
    public void setUp() {
        // Clears the static database instance so the previous test's database is not reused, and
        // fixes the converter's fontMode so convert gives the same output in the expectations as
        // on the screens.
        MyMessageDatabase.instance = null;
        TextConverter.INSTANCE.fontMode = 1;
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MessageItem msg(String title, String summary, String url, long time) {
        MessageItem m = new MessageItem();
        m.title = title;
        // The body is always "body " plus the title, which the summary fallback checks rely on.
        m.body = "body " + title;
        m.summary = summary;
        m.url = url;
        m.createdTime = new Date(time);
        return m;
    }

    private MessageItem store(MessageItem m) {
        // Keeps the id the DAO returns, so a message later handed to a screen can be matched by
        // id.
        m.id = new MessageRepository(app).dao.insert(m);
        return m;
    }

    private Activity list() {
        Activity a = Robolectric.buildActivity(MessageManageActivity.class).setup().get();
        // Idling after setup lets the list load the stored messages before rows are read.
        idle();
        return a;
    }

    private static ViewGroup rows(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean deleteEnabled(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_action_delete).isEnabled();
    }

    /**
     * Runs the toolbar delete action, then presses the given button of the confirmation dialog it
     * shows.
     */
    private static void delete(Activity a, int button) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_action_delete, 0);
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    private Intent next() {
        // Each call consumes the next recorded start and returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listShowsStoredMessagesNewestFirst() {
        // Stored out of order: the MY message 3 hours ago, "new" 2 minutes ago, "mid" 1 hour ago,
        // so newest first gives new, mid, MY.
        long now = System.currentTimeMillis();
        store(msg(MY, "sum", null, now - 3 * DateUtils.HOUR_IN_MILLIS));
        store(msg("new", null, null, now - 2 * DateUtils.MINUTE_IN_MILLIS));
        store(msg("mid", "", null, now - DateUtils.HOUR_IN_MILLIS));
        Activity a = list();
        ViewGroup rows = rows(a);
        assertEquals(3, rows.getChildCount());
        assertEquals("new", text(rows.getChildAt(0), R.id.tv_message_title));
        // A null summary ("new") and an empty one ("mid") both fall back to the body, while "sum"
        // is shown as given.
        assertEquals("body new", text(rows.getChildAt(0), R.id.tv_message_summary));
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 2 * DateUtils.MINUTE_IN_MILLIS).toString(),
                text(rows.getChildAt(0), R.id.tv_message_date));
        assertEquals("body mid", text(rows.getChildAt(1), R.id.tv_message_summary));
        assertEquals(TextConverter.convert(MY), text(rows.getChildAt(2), R.id.tv_message_title));
        assertEquals("sum", text(rows.getChildAt(2), R.id.tv_message_summary));
        assertTrue(deleteEnabled(a));
    }

    @Test
    public void emptyListShowsNoDataAndDisablesDelete() {
        Activity a = list();
        assertEquals(0, rows(a).getChildCount());
        ProgressRetryEmptyView empty = a.findViewById(R.id.progress_retry_empty_view);
        assertEquals(View.VISIBLE, empty.noDataLayout.getVisibility());
        assertEquals("No Data found", empty.noDataText.getText().toString());
        assertFalse(deleteEnabled(a));
    }

    @Test
    public void homeInListGoesUpToMain() {
        Activity a = list();
        // clickMenuItem returns true only when the activity handled the item; the parent intent
        // names MainActivity as the up target.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        idle();
        assertEquals(MainActivity.class.getName(), a.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void deleteAsksFirstThenDeletesAll() {
        long now = System.currentTimeMillis();
        store(msg("a", null, null, now - 1000));
        store(msg("b", null, null, now));
        Activity a = list();
        // Cancelling keeps both messages in the table and on the list; confirming removes every
        // message with no selection made and disables delete once the list is empty.
        delete(a, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, new MessageRepository(app).dao.getAll().size());
        assertEquals(2, rows(a).getChildCount());
        delete(a, AlertDialog.BUTTON_POSITIVE);
        assertTrue(new MessageRepository(app).dao.getAll().isEmpty());
        assertEquals(0, rows(a).getChildCount());
        assertFalse(deleteEnabled(a));
    }

    @Test
    public void tapOpensDetailOrWebView() {
        long now = System.currentTimeMillis();
        MessageItem plain = store(msg("plain", null, null, now - 1000));
        store(msg("linked", null, "http://localhost/x", now));
        Activity a = list();
        // The linked message is newer, so it is row 0 and the plain one row 1; without a url the
        // tap opens the detail screen carrying the same stored message, with a url it opens the
        // web view screen with that url.
        rows(a).getChildAt(1).performClick();
        Intent i = next();
        assertEquals(MessageDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(plain.id, ((MessageItem) i.getParcelableExtra("MY_MESSAGE")).id);
        rows(a).getChildAt(0).performClick();
        i = next();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://localhost/x", i.getStringExtra("url"));
    }

    private Activity detail(MessageItem m) {
        // The message goes in as the MY_MESSAGE parcelable extra, the key the list screen uses
        // too.
        Intent i = new Intent(app, MessageDetailActivity.class).putExtra("MY_MESSAGE", m);
        Activity a = Robolectric.buildActivity(MessageDetailActivity.class, i).setup().get();
        idle();
        return a;
    }

    private Intent click(String type, String target) {
        MessageItem m = msg("t", null, null, System.currentTimeMillis());
        m.buttonText = "Go";
        m.type = type;
        m.buttonUrl = target;
        Activity a = detail(m);
        // Clearing earlier starts makes next() return only this tap's intent; every tap must show
        // the wait toast, even when nothing is started.
        shadowOf(app).clearNextStartedActivities();
        a.findViewById(R.id.btn_action).performClick();
        idle();
        assertEquals("Please Wait!", ShadowToast.getTextOfLatestToast());
        return next();
    }

    private String opened(String type, String target) {
        // Use only where the tap starts an activity; returns that intent's data string.
        return click(type, target).getDataString();
    }

    @Test
    public void detailShowsMessageImageAndButton() throws Exception {
        // A real 8 by 8 PNG is written to a temporary file so the header image can be loaded from
        // a file URI.
        File png = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long time = System.currentTimeMillis() - 5 * DateUtils.MINUTE_IN_MILLIS;
        MessageItem m = msg(MY, null, null, time);
        m.body = "b " + MY;
        m.imageUrl = png.toURI().toString();
        m.buttonText = "Open";
        Activity a = detail(m);
        assertEquals(TextConverter.convert(MY), text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(TextConverter.convert("b " + MY), text(a.getWindow().getDecorView(), R.id.tv_body));
        assertEquals(DateUtils.getRelativeTimeSpanString(time).toString(), text(a.getWindow().getDecorView(), R.id.tv_date));
        ImageView img = a.findViewById(R.id.img_header);
        // The image arrives off the main thread, so this polls up to 100 times, 20 ms apart,
        // idling the looper until a drawable is set.
        for (int k = 0; k < 100 && img.getDrawable() == null; k++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, img.getVisibility());
        assertNotNull(img.getDrawable());
        TextView button = a.findViewById(R.id.btn_action);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Open", button.getText().toString());
        // Without an image url or with empty button text, the header image and the button are both
        // hidden.
        m.imageUrl = null;
        m.buttonText = "";
        a = detail(m);
        assertEquals(View.GONE, a.findViewById(R.id.img_header).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_action).getVisibility());
    }

    @Test
    public void facebookButtonPrefersInstalledApp() {
        // Without the app installed the fb type opens the web page built from the target; once the
        // package is installed, the app's own scheme is opened instead.
        assertEquals("https://www.facebook.com/pg", opened("fb", "pg"));
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(fb);
        assertEquals("fb://page/pg", opened("fb", "pg"));
    }

    @Test
    public void webButtonOpensOnlyHttpTargets() {
        // An https target is opened with ACTION_VIEW; an ftp target starts nothing, though the
        // wait toast still shows.
        Intent i = click("web", "https://localhost/w");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://localhost/w", i.getDataString());
        assertNull(click("web", "ftp://localhost/w"));
    }

    @Test
    public void messengerAndPlayFallBackToWebWithoutApp() {
        // By default Robolectric records any started intent, so the app scheme links go through;
        // with checkActivities(true), intents that no installed activity can handle are refused,
        // and the web addresses are opened instead.
        assertEquals("fb-messenger://user/u", opened("m.me", "u"));
        assertEquals("market://details?id=p.q", opened("play", "p.q"));
        shadowOf(app).checkActivities(true);
        assertEquals("https://m.me/u", opened("m.me", "u"));
        assertEquals("https://play.google.com/store/apps/details?id=p.q", opened("play", "p.q"));
    }

    @Test
    public void otherTypeShowsMessageAndEmptyTypeOrTargetOnlyToasts() {
        // An unknown type opens another detail screen with the same message; an empty type or an
        // empty target starts nothing.
        Intent i = click("news", "x");
        assertEquals(MessageDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("news", ((MessageItem) i.getParcelableExtra("MY_MESSAGE")).type);
        assertNull(click("", "x"));
        assertNull(click("web", ""));
    }

    @Test
    public void homeInDetailGoesBack() {
        Activity a = detail(msg("t", null, null, System.currentTimeMillis()));
        shadowOf(a).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(a.isFinishing());
    }
}
