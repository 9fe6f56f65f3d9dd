/*
 * Shared Robolectric tests for two list screens that store titled urls. Each test builds
 * MainActivity on a fresh database, and a subclass's open(n) inserts the first n of three fixed
 * rows, shows its screen and fills the protected view fields. The static helpers then drive views,
 * popup menus and alert dialogs, idling the main looper after each action so queued work and
 * LiveData updates land before rows are read. Rows are compared as "title url" strings that match
 * the constants B, C and A.
 */
package app;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static com.fenlatec.hellosayarwon.R.id.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import app.browser.MainFragment;
import app.entity.Histories;
import app.wordlist.WordListAdapter;
import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;
import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The tests of the bookmarks and history screens; a subclass per screen names its parts. */
public abstract class ListScreenTest {
    /**
     * Each constant is the "title url" text rows() builds for one row of at(): B is row 0 (date
     * 1000 ms), C row 1 (2000 ms), A row 2 (3000 ms), so by title the order is A, B, C and by date
     * ascending B, C, A.
     */
    public static final String B = "Bee http://u0.org/", C = "Cat http://u1.org/", A = "Ant http://u2.org/";

    /**
     * Clears the database singleton before building the activity, so getInstance does not hand
     * this test the instance left from an earlier test; setup() runs the activity through its
     * whole start lifecycle.
     */
    public static MainActivity start() {
        HistoryAndFavoriteDatabase.sInstance = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static HistoryAndFavoriteDatabase db(Activity a) {
        return HistoryAndFavoriteDatabase.getInstance(a);
    }

    /** Row i of Bee, Cat, Ant (oldest first). */
    public static <H extends Histories> H at(H h, int i) {
        // Indexing a fixed array means i must be 0, 1 or 2; dates rise with i, one second apart.
        h.title = new String[]{"Bee", "Cat", "Ant"}[i];
        h.url = "http://u" + i + ".org/";
        h.date = new Date(1000L * (i + 1));
        return h;
    }

    /**
     * Runs the tasks queued on the main looper, so views and observers have caught up before the
     * next assertion.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment transactions commit before the container is looked up.
     */
    public static Fragment shown(Activity a) {
        idle();
        return a.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Ids with a view in the layout are clicked directly; any other id is sent to the activity as
     * an options menu item, which is how toolbar actions and android.R.id.home reach the screen.
     */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v != null) {
            v.performClick();
        } else {
            shadowOf(a).clickMenuItem(id);
        }
        idle();
    }

    /**
     * Indexes the ListView's laid-out child views, so i counts rows in their shown order, not
     * their stored positions.
     */
    public static View row(Activity a, int i) {
        idle();
        return ((ListView) a.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    /**
     * Reads title and url of each laid-out row in order; with no children the result is empty.
     */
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

    /**
     * Runs the item's action as a tap would, then idles so the re-sorted list is published.
     */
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
        // The filter publishes a new visibleItems object, so reference identity, not contents,
        // tells that the result has arrived; the same query must therefore still produce a new
        // list.
        Object before = ad.visibleItems;
        sv.setQuery(q, submit);
        // Polls up to 300 times with 10 ms sleeps, about three seconds, idling the looper so the
        // background result can be delivered; the assertion below fails the test if nothing was
        // published.
        for (int i = 0; i < 300 && ad.visibleItems == before; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotSame(before, ad.visibleItems);
    }

    public static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Set once per subclass: the preference key holding the chosen sort order and the ids of that
     * screen's sort, edit, delete and delete all actions.
     */
    protected final String sortKey;
    protected final int sortId, editId, deleteId, deleteAllId;
    /**
     * Rebuilt for every test by setUp; the fields below are filled by open from the screen it
     * shows.
     */
    protected MainActivity a;
    protected ProgressRetryEmptyView progressView;
    protected SearchView searchView;
    protected WordListAdapter adapter;
    protected LiveData<?> live;

    protected ListScreenTest(String sortKey, int sortId, int editId, int deleteId, int deleteAllId) {
        this.sortKey = sortKey;
        this.sortId = sortId;
        this.editId = editId;
        this.deleteId = deleteId;
        this.deleteAllId = deleteAllId;
    }

    /** Stores rows 0..n-1 of Bee, Cat, Ant, opens the screen and takes its parts. */
    protected abstract Fragment open(int n);

    /** The number of stored rows. */
    protected abstract int stored();

    @Before
    public void setUp() {
        a = start();
    }

    @Test
    public void listShowsRowsInStoredOrder() {
        // The sort preference is written before the screen exists, so the saved order must be
        // applied on open: title descending gives Cat, Bee, Ant.
        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putString(sortKey, "ALPHABETICALLY_DESCENDING").commit();
        Fragment f = open(3);
        assertEquals(asList(C, B, A), rows(a));
        assertEquals(View.GONE, progressView.noDataLayout.getVisibility());
    }

    @Test
    public void emptyTableShowsNoData() {
        Fragment f = open(0);
        assertEquals(0, rows(a).size());
        assertEquals(View.VISIBLE, progressView.noDataLayout.getVisibility());
        assertEquals("No Data found", progressView.noDataText.getText().toString());
    }

    @Test
    public void sortPopupReordersAndKeepsTheOrder() {
        Fragment f = open(3);
        int[] ids = {menu_item_memorable_sort_alphabetically_ascending, menu_item_memorable_sort_alphabetically_descending,
            menu_item_memorable_sort_by_date_ascending, menu_item_memorable_sort_by_date_descending};
        // In step with ids: title ascending gives A, B, C; title descending C, B, A; date
        // ascending B, C, A; date descending A, C, B.
        List<?>[] want = {asList(A, B, C), asList(C, B, A), asList(B, C, A), asList(A, C, B)};
        for (int i = 0; i < 4; i++) {
            PopupMenu p = sortMenu(a, sortId);
            // Before each pick the item chosen before must be checked; for i = 0 that is ids[3],
            // so date descending is the order used when no preference is saved.
            assertTrue(p.getMenu().findItem(ids[(i + 3) % 4]).isChecked());
            pick(p, ids[i]);
            assertEquals(want[i], rows(a));
        }
        // Picking the order that is already active must not publish a new list, so the LiveData
        // value stays the same object.
        Object list = live.getValue();
        pick(sortMenu(a, sortId), ids[3]);
        assertSame(list, live.getValue());
        // The order picked last must outlive the screen: after home and reopening with no new
        // rows, the rows and the checked item still show title descending.
        pick(sortMenu(a, sortId), ids[1]);
        click(a, android.R.id.home);
        open(0);
        assertEquals(want[1], rows(a));
        assertTrue(sortMenu(a, sortId).getMenu().findItem(ids[1]).isChecked());
    }

    @Test
    public void searchFiltersByTitleOrUrl() throws Exception {
        Fragment f = open(3);
        // Matching ignores case: "BE" matches only the title Bee since no url contains it, and
        // "u1" matches only Cat's url; submitting the same query again must republish the result.
        search(searchView, adapter, "BE", false);
        assertEquals(asList(B), rows(a));
        search(searchView, adapter, "u1", false);
        assertEquals(asList(C), rows(a));
        search(searchView, adapter, "u1", true);
        assertEquals(asList(C), rows(a));
    }

    @Test
    public void deleteAsksThenDeletesSelectedVisibleRows() throws Exception {
        Fragment f = open(3);
        int bar = a.getWindow().getStatusBarColor();
        click(a, editId);
        // Edit mode recolours the status bar; the delete all test checks that the old colour
        // returns.
        assertEquals(a.getColor(R.color.status_bar_color), a.getWindow().getStatusBarColor());
        assertNotEquals(bar, a.getWindow().getStatusBarColor());
        // In the default date-descending order the rows are Ant, Cat, Bee, so this selects Ant and
        // Bee; in edit mode a tap toggles the checkbox and the screen stays shown.
        row(a, 0).performClick();
        row(a, 2).performClick();
        assertTrue(((CheckBox) row(a, 2).findViewById(cb_word_selected)).isChecked());
        assertSame(f, shown(a));
        // Filtering on "a" leaves Ant and Cat visible and hides the selected Bee.
        search(searchView, adapter, "a", false);
        click(a, deleteId);
        answer(BUTTON_NEGATIVE);
        assertEquals(3, stored());
        // Only rows both selected and visible are deleted: Ant goes, the hidden Bee stays, and the
        // list then shows Cat and Bee although Bee does not match "a".
        click(a, deleteId);
        answer(BUTTON_POSITIVE);
        assertEquals(asList(C, B), rows(a));
        assertEquals(2, stored());
    }

    @Test
    public void deleteAllEmptiesTableAndEndsEditMode() {
        Fragment f = open(3);
        int bar = a.getWindow().getStatusBarColor();
        click(a, editId);
        click(a, deleteAllId);
        // Cancelling must keep all three rows; confirming empties the table, shows the no-data
        // layout, restores the status bar colour and leaves edit mode.
        answer(BUTTON_NEGATIVE);
        assertEquals(3, stored());
        click(a, deleteAllId);
        answer(BUTTON_POSITIVE);
        assertEquals(0, stored());
        assertEquals(View.VISIBLE, progressView.noDataLayout.getVisibility());
        assertEquals(bar, a.getWindow().getStatusBarColor());
        assertFalse(adapter.editMode);
    }

    @Test
    public void tapOpensRowInBrowser() {
        open(3);
        // Row 1 in the default order is Cat, so its url is the one the browser must load.
        row(a, 1).performClick();
        assertTrue(shown(a) instanceof MainFragment);
        assertEquals("http://u1.org/", loaded(a));
    }

    @Test
    public void homeReturnsToBrowser() {
        open(1);
        click(a, android.R.id.home);
        assertTrue(shown(a) instanceof MainFragment);
    }
}
