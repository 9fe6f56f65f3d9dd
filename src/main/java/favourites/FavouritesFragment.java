/*
 * Favourites list screen built on FavoriteListFragment. The chosen sort order is stored in the
 * preferences as its enum name under KEY_SORT_ORDER and read back with SortOrder.valueOf. A tapped
 * row's url goes to the listener.
 */
package favourites;

import app.favorite.FavoriteListFragment;
import app.sort.SortOrder;
import app.util.PreferenceUtils;

import com.fenlatec.hellosayarwon.R;

import model.Favorite;

/** The bookmarks screen: its sort order is kept in the preferences; a tap opens the row's url. */
public class FavouritesFragment extends FavoriteListFragment {

    /**
     * Different from the history screen's key, so the two screens sort independently.
     */
    public static final String KEY_SORT_ORDER = "FAVOURITES_SORT_ORDER";

    @Override
    public SortOrder getSortOrder() {
        // Newest first when nothing is stored; valueOf throws if the stored text is not a
        // SortOrder name.
        return SortOrder.valueOf(PreferenceUtils.getString(requireContext(), KEY_SORT_ORDER, SortOrder.BY_DATE_DESCENDING.name()));
    }

    @Override
    public void applySortOrder(SortOrder sortOrder) {
        PreferenceUtils.saveString(requireContext(), KEY_SORT_ORDER, sortOrder.name());
    }

    @Override
    public int getListItemLayout() {
        return R.layout.list_item_word;
    }

    @Override
    public void onItemClicked(Favorite favorite, int position) {
        // With no listener attached, a tap does nothing.
        if (listener != null) {
            listener.onFavoriteSelected(favorite.getEntity().url);
        }
    }
}
