/*
 * Runs the shared list tests against the bookmarks screen: the constructor passes that screen's
 * sort preference key and menu ids, open stores Bookmark rows through the favorites DAO before
 * opening the screen, then takes the shown fragment's views, adapter and LiveData, and stored
 * counts the table.
 */
package app.favorite;

import static com.fenlatec.hellosayarwon.R.id.*;

import android.app.Fragment;
import app.ListScreenTest;
import app.dao.FavoritesDao;
import app.sort.SortOrder;
import bookmark.Bookmark;
import favourites.FavouritesFragment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest extends ListScreenTest {
    public FavouritesScreenTest() {
        super(FavouritesFragment.KEY_SORT_ORDER, menu_item_favorite_action_sort, menu_item_favorite_action_edit,
                menu_item_favorite_action_delete, menu_item_favorite_action_delete_all);
    }

    private FavoritesDao dao() {
        return db(a).getFavoriteDao();
    }

    @Override
    protected Fragment open(int n) {
        for (int i = 0; i < n; i++) {
            dao().insert(at(new Bookmark(), i));
        }
        a.openBookmarks();
        // The cast fails the test if openBookmarks shows any other fragment.
        FavoriteListFragment f = (FavoriteListFragment) shown(a);
        progressView = f.progressView;
        searchView = f.searchView;
        adapter = f.adapter;
        live = f.viewModel.favorites;
        return f;
    }

    @Override
    protected int stored() {
        return dao().getAll(SortOrder.BY_DATE_ASCENDING).size();
    }
}
