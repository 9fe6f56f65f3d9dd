/*
 * Handles clicks in the favorites sort popup by mapping each of four menu ids to a SortOrder. For
 * each, the fragment's applySortOrder runs first. The view model's sortOrder is then replaced and
 * refreshed only if it differs, so picking the current order again skips the reload.
 */
package app.favorite;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.sort.SortOrder;

import com.fenlatec.hellosayarwon.R;

public class SortMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * The fragment whose applySortOrder and viewModel each click updates.
     */
    public final FavoriteListFragment fragment;

    public SortMenuListener(final FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_item_memorable_sort_alphabetically_ascending) {
            SortOrder sortOrder = SortOrder.ALPHABETICALLY_ASCENDING;
            fragment.applySortOrder(sortOrder);
            // Example: with the current order ALPHABETICALLY_ASCENDING and that item picked again,
            // applySortOrder still runs but refresh does not.
            if (fragment.viewModel.sortOrder != sortOrder) {
                fragment.viewModel.sortOrder = sortOrder;
                fragment.viewModel.refresh();
            }
            // true marks the click as consumed.
            return true;
        } else if (itemId == R.id.menu_item_memorable_sort_alphabetically_descending) {
            SortOrder sortOrder = SortOrder.ALPHABETICALLY_DESCENDING;
            fragment.applySortOrder(sortOrder);
            if (fragment.viewModel.sortOrder != sortOrder) {
                fragment.viewModel.sortOrder = sortOrder;
                fragment.viewModel.refresh();
            }
            return true;
        } else if (itemId == R.id.menu_item_memorable_sort_by_date_ascending) {
            SortOrder sortOrder = SortOrder.BY_DATE_ASCENDING;
            fragment.applySortOrder(sortOrder);
            if (fragment.viewModel.sortOrder != sortOrder) {
                fragment.viewModel.sortOrder = sortOrder;
                fragment.viewModel.refresh();
            }
            return true;
        } else if (itemId == R.id.menu_item_memorable_sort_by_date_descending) {
            SortOrder sortOrder = SortOrder.BY_DATE_DESCENDING;
            fragment.applySortOrder(sortOrder);
            if (fragment.viewModel.sortOrder != sortOrder) {
                fragment.viewModel.sortOrder = sortOrder;
                fragment.viewModel.refresh();
            }
            return true;
        }
        // Unknown ids return false, leaving the click unhandled.
        return false;
    }
}
