/*
 * Runs the shared list tests against the history screen: the constructor passes that screen's sort
 * preference key and menu ids, open stores Histories rows through the history DAO before opening
 * the screen, then takes the shown fragment's views, adapter and LiveData, and stored counts the
 * table.
 */
package app.history;

import static com.fenlatec.hellosayarwon.R.id.*;

import android.app.Fragment;
import app.ListScreenTest;
import app.dao.HistoryDao;
import app.entity.Histories;
import app.sort.SortOrder;
import histories.HistoriesFragment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoriesScreenTest extends ListScreenTest {
    public HistoriesScreenTest() {
        super(HistoriesFragment.KEY_SORT_ORDER, menu_item_history_action_sort, menu_item_history_action_edit,
                menu_item_history_action_delete, menu_item_history_action_delete_all);
    }

    private HistoryDao dao() {
        return db(a).getHistoryDao();
    }

    @Override
    protected Fragment open(int n) {
        for (int i = 0; i < n; i++) {
            dao().insert(at(new Histories(), i));
        }
        a.openHistory();
        // The cast fails the test if openHistory shows any other fragment.
        HistoryFragment f = (HistoryFragment) shown(a);
        progressView = f.progressView;
        searchView = f.searchView;
        adapter = f.adapter;
        live = f.viewModel.items;
        return f;
    }

    @Override
    protected int stored() {
        return dao().getAll(SortOrder.BY_DATE_ASCENDING).size();
    }
}
