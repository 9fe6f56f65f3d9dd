/*
 * Applies a choice from the history sort popup. Each of four menu ids maps to one SortOrder. The
 * order is first passed to the fragment's setSortType, then compared with the view model's current
 * sortOrder; only if it differs is it stored there, followed by refresh(). Unknown ids are left
 * unhandled.
 */
package app.history;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.sort.SortOrder;
import app.viewmodel.HistoryViewModel;

import com.fenlatec.hellosayarwon.R;

/**
 * Listener for popup sort menu element clicks in {@link HistoryFragment} fragment
 */
public class SortMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * History fragment object
     */
    public final HistoryFragment fragment;

    /**
     * Holds the fragment whose setSortType and viewModel every case uses; that viewModel must
     * already be set when a click arrives.
     */
    public SortMenuListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_item_memorable_sort_alphabetically_ascending: {
                this.fragment.setSortType(SortOrder.ALPHABETICALLY_ASCENDING);
                // update dataset with specified sort type
                HistoryViewModel viewModel = this.fragment.viewModel;
                // Example: with sortOrder already ALPHABETICALLY_ASCENDING, picking this item
                // still calls setSortType but skips refresh, so choosing the same order does not
                // reload the data.
                if (viewModel.sortOrder != SortOrder.ALPHABETICALLY_ASCENDING) {
                    viewModel.sortOrder = SortOrder.ALPHABETICALLY_ASCENDING;
                    viewModel.refresh();
                }
                // true marks the click as handled in all four cases, whether or not a refresh
                // happened.
                return true;
            }
            case R.id.menu_item_memorable_sort_alphabetically_descending: {
                this.fragment.setSortType(SortOrder.ALPHABETICALLY_DESCENDING);
                // update dataset with specified sort type
                HistoryViewModel viewModel = this.fragment.viewModel;
                if (viewModel.sortOrder != SortOrder.ALPHABETICALLY_DESCENDING) {
                    viewModel.sortOrder = SortOrder.ALPHABETICALLY_DESCENDING;
                    viewModel.refresh();
                }
                return true;
            }
            case R.id.menu_item_memorable_sort_by_date_ascending: {
                this.fragment.setSortType(SortOrder.BY_DATE_ASCENDING);
                // update dataset with specified sort type
                HistoryViewModel viewModel = this.fragment.viewModel;
                if (viewModel.sortOrder != SortOrder.BY_DATE_ASCENDING) {
                    viewModel.sortOrder = SortOrder.BY_DATE_ASCENDING;
                    viewModel.refresh();
                }
                return true;
            }
            case R.id.menu_item_memorable_sort_by_date_descending: {
                this.fragment.setSortType(SortOrder.BY_DATE_DESCENDING);
                // update dataset with specified sort type
                HistoryViewModel viewModel = this.fragment.viewModel;
                if (viewModel.sortOrder != SortOrder.BY_DATE_DESCENDING) {
                    viewModel.sortOrder = SortOrder.BY_DATE_DESCENDING;
                    viewModel.refresh();
                }
                return true;
            }
        }
        // Any other id returns false, leaving the click unhandled.
        return false;
    }

}
