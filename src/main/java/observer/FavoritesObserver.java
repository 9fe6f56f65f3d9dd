/*
 * Observer for the favorites LiveData. Each new list replaces the adapter's items. The progress
 * view then shows the no-data icon and message for an empty list, or hides all its states
 * otherwise.
 */
package observer;

import androidx.lifecycle.Observer;

import app.favorite.FavoriteListFragment;

import com.fenlatec.hellosayarwon.R;

import java.util.List;

import model.Favorite;

/** Puts the loaded favorites into the screen's list; an empty list shows the no-data state. */
public class FavoritesObserver implements Observer<List<Favorite>> {

    public final FavoriteListFragment fragment;

    public FavoritesObserver(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Favorite> favorites) {
        // Items are set first, so an empty list also clears the old rows.
        fragment.adapter.setItems(favorites);
        if (favorites.isEmpty()) {
            fragment.progressView.showNoData(R.drawable.ic_no_data, fragment.getString(R.string.msg_no_data));
        } else {
            fragment.progressView.hideAll();
        }
    }
}
