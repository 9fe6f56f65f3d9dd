/*
 * Loads favorites synchronously through the favorites DAO and publishes them as Favorite rows in
 * LiveData. loadFavorites remembers the order, and each later refresh reuses it. Before the first
 * loadFavorites call, refresh passes a null order.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.sort.SortOrder;
import bookmark.Bookmark;
import model.Favorite;
import repository.BookmarkRepository;

/** Holds the favorites list in the chosen sort order. */
public class FavoriteViewModel extends AndroidViewModel {
    public final BookmarkRepository repository;
    public final MutableLiveData<List<Favorite>> favorites = new MutableLiveData<>();
    public SortOrder sortOrder;

    public FavoriteViewModel(Application application) {
        super(application);
        this.repository = new BookmarkRepository(application);
    }

    public void loadFavorites(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        refresh();
    }

    public void refresh() {
        List<Favorite> list = new ArrayList<>();
        for (Bookmark bookmark : repository.dao.getAll(sortOrder)) {
            // Each bookmark is wrapped as an unselected row.
            list.add(new Favorite(bookmark));
        }
        // setValue must run on the main thread; active observers such as FavoritesObserver get the
        // new list at once.
        favorites.setValue(list);
    }
}
