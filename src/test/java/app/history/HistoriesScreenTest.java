package app.history;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static app.ListScreens.*;
import static com.fenlatec.hellosayarwon.R.id.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import app.browser.MainFragment;
import app.dao.HistoryDao;
import app.sort.SortOrder;
import app.entity.Histories;
import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;
import histories.HistoriesFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoriesScreenTest {
    private MainActivity a;
    private HistoryDao dao;

    @Before
    public void setUp() {
        a = start();
        dao = db(a).getHistoryDao();
    }

    private HistoryFragment open(int n) {
        for (int i = 0; i < n; i++) {
            dao.insert(at(new Histories(), i));
        }
        a.openHistory();
        return (HistoryFragment) shown(a);
    }

    private List<Histories> stored() {
        return dao.getAll(SortOrder.BY_DATE_ASCENDING);
    }

    @Test
    public void listShowsRowsInStoredOrder() {
        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putString(HistoriesFragment.KEY_SORT_ORDER, "ALPHABETICALLY_DESCENDING").commit();
        HistoryFragment f = open(3);
        assertEquals(asList(C, B, A), rows(a));
        assertEquals(View.GONE, f.progressView.noDataLayout.getVisibility());
    }

    @Test
    public void emptyTableShowsNoData() {
        HistoryFragment f = open(0);
        assertEquals(0, rows(a).size());
        assertEquals(View.VISIBLE, f.progressView.noDataLayout.getVisibility());
        assertEquals("No Data found", f.progressView.noDataText.getText().toString());
    }

    @Test
    public void sortPopupReordersAndKeepsTheOrder() {
        HistoryFragment f = open(3);
        int[] ids = {menu_item_memorable_sort_alphabetically_ascending, menu_item_memorable_sort_alphabetically_descending,
            menu_item_memorable_sort_by_date_ascending, menu_item_memorable_sort_by_date_descending};
        List<?>[] want = {asList(A, B, C), asList(C, B, A), asList(B, C, A), asList(A, C, B)};
        for (int i = 0; i < 4; i++) {
            PopupMenu p = sortMenu(a, menu_item_history_action_sort);
            assertTrue(p.getMenu().findItem(ids[(i + 3) % 4]).isChecked());
            pick(p, ids[i]);
            assertEquals(want[i], rows(a));
        }
        Object list = f.viewModel.items.getValue();
        pick(sortMenu(a, menu_item_history_action_sort), ids[3]);
        assertSame(list, f.viewModel.items.getValue());
        pick(sortMenu(a, menu_item_history_action_sort), ids[1]);
        click(a, android.R.id.home);
        a.openHistory();
        shown(a);
        assertEquals(want[1], rows(a));
        assertTrue(sortMenu(a, menu_item_history_action_sort).getMenu().findItem(ids[1]).isChecked());
    }

    @Test
    public void searchFiltersByTitleOrUrl() throws Exception {
        HistoryFragment f = open(3);
        search(f.searchView, f.adapter, "BE", false);
        assertEquals(asList(B), rows(a));
        search(f.searchView, f.adapter, "u1", false);
        assertEquals(asList(C), rows(a));
        search(f.searchView, f.adapter, "u1", true);
        assertEquals(asList(C), rows(a));
    }

    @Test
    public void deleteAsksThenDeletesSelectedVisibleRows() throws Exception {
        HistoryFragment f = open(3);
        int bar = a.getWindow().getStatusBarColor();
        click(a, menu_item_history_action_edit);
        assertEquals(a.getColor(R.color.status_bar_color), a.getWindow().getStatusBarColor());
        assertNotEquals(bar, a.getWindow().getStatusBarColor());
        row(a, 0).performClick();
        row(a, 2).performClick();
        assertTrue(((CheckBox) row(a, 2).findViewById(cb_word_selected)).isChecked());
        assertSame(f, shown(a));
        search(f.searchView, f.adapter, "a", false);
        click(a, menu_item_history_action_delete);
        answer(BUTTON_NEGATIVE);
        assertEquals(3, stored().size());
        click(a, menu_item_history_action_delete);
        answer(BUTTON_POSITIVE);
        assertEquals(asList(C, B), rows(a));
        assertEquals(2, stored().size());
    }

    @Test
    public void deleteAllEmptiesTableAndEndsEditMode() {
        HistoryFragment f = open(3);
        int bar = a.getWindow().getStatusBarColor();
        click(a, menu_item_history_action_edit);
        click(a, menu_item_history_action_delete_all);
        answer(BUTTON_NEGATIVE);
        assertEquals(3, stored().size());
        click(a, menu_item_history_action_delete_all);
        answer(BUTTON_POSITIVE);
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, f.progressView.noDataLayout.getVisibility());
        assertEquals(bar, a.getWindow().getStatusBarColor());
        assertFalse(f.adapter.editMode);
    }

    @Test
    public void tapOpensRowInBrowser() {
        open(3);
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
