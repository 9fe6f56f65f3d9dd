/*
 * Keeps the history rows in a LiveData for the screen, each wrapped as a Favorite and read from
 * the repository's DAO in the stored sort order. load sets the order and reloads; refresh reloads
 * with the order already set.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.entity.Histories;
import app.sort.SortOrder;
import model.Favorite;
import repository.HistoryRepository;

/** Holds the history list in the chosen sort order. */
public class HistoryViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final MutableLiveData<List<Favorite>> items = new MutableLiveData<>();
    public SortOrder sortOrder;

    public HistoryViewModel(Application application) {
        super(application);
        this.repository = new HistoryRepository(application);
    }

    public void load(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        refresh();
    }

    /**
     * Runs the query on the calling thread and publishes with setValue, which must be called on
     * the main thread; before load, sortOrder is still null.
     */
    public void refresh() {
        List<Favorite> list = new ArrayList<>();
        for (Histories history : repository.dao.getAll(sortOrder)) {
            list.add(new Favorite(history));
        }
        items.setValue(list);
    }
}
