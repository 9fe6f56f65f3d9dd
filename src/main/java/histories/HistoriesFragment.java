/*
 * History list screen built on HistoryFragment. It stores its sort order as an enum name under its
 * own key and defaults to newest first. It uses the same row layout as the favourites screen and
 * hands a tapped row's url to the listener.
 */
package histories;

import app.history.HistoryFragment;
import app.sort.SortOrder;
import app.util.PreferenceUtils;

import com.fenlatec.hellosayarwon.R;

import model.Favorite;

/** The history screen: its sort order is kept in the preferences; a tap opens the row's url. */
public class HistoriesFragment extends HistoryFragment {

    public static final String KEY_SORT_ORDER = "HISTORIES_SORT_ORDER";

    @Override
    public SortOrder getSortType() {
        // valueOf throws if the stored text is not a SortOrder name.
        return SortOrder.valueOf(PreferenceUtils.getString(requireContext(), KEY_SORT_ORDER, SortOrder.BY_DATE_DESCENDING.name()));
    }

    @Override
    public void setSortType(SortOrder order) {
        PreferenceUtils.saveString(requireContext(), KEY_SORT_ORDER, order.name());
    }

    @Override
    public int getLayoutResId() {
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
