package app;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import app.entity.Histories;
import app.wordlist.WordListAdapter;
import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Shared steps of the bookmarks and history screen tests. */
public final class ListScreens {
    public static final String B = "Bee http://u0.org/", C = "Cat http://u1.org/", A = "Ant http://u2.org/";

    public static MainActivity start() {
        HistoryAndFavoriteDatabase.sInstance = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static HistoryAndFavoriteDatabase db(Activity a) {
        return HistoryAndFavoriteDatabase.getInstance(a);
    }

    /** Row i of Bee, Cat, Ant (oldest first). */
    public static <H extends Histories> H at(H h, int i) {
        h.title = new String[]{"Bee", "Cat", "Ant"}[i];
        h.url = "http://u" + i + ".org/";
        h.date = new Date(1000L * (i + 1));
        return h;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(Activity a) {
        idle();
        return a.getFragmentManager().findFragmentById(R.id.container);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v != null) {
            v.performClick();
        } else {
            shadowOf(a).clickMenuItem(id);
        }
        idle();
    }

    public static View row(Activity a, int i) {
        idle();
        return ((ListView) a.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    public static List<String> rows(Activity a) {
        idle();
        ListView list = a.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            rows.add(((TextView) r.findViewById(R.id.tv_word_title)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_word_url)).getText());
        }
        return rows;
    }

    public static PopupMenu sortMenu(Activity a, int sortId) {
        click(a, sortId);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    public static void pick(PopupMenu p, int id) {
        p.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    public static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /** Types (or submits) the query and waits for the asynchronous filter to publish. */
    public static void search(SearchView sv, WordListAdapter ad, String q, boolean submit) throws Exception {
        Object before = ad.visibleItems;
        sv.setQuery(q, submit);
        for (int i = 0; i < 300 && ad.visibleItems == before; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotSame(before, ad.visibleItems);
    }

    public static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
