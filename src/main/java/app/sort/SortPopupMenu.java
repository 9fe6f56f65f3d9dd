/*
 * Builds a PopupMenu anchored to a view from menu_sort, marks the item for a SortOrder as checked,
 * and shows it. The caller must set listener before show, because show copies it into the popup at
 * that moment; later changes to the field do not reach a popup already shown.
 */
package app.sort;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fenlatec.hellosayarwon.R;

import menu.PopupMenuInflater;

/** The sort choices (title A–Z, Z–A, date oldest first, newest first) in a popup at the anchor. */
public class SortPopupMenu {

    public final PopupMenu popup;
    public PopupMenu.OnMenuItemClickListener listener;

    public SortPopupMenu(Activity activity, View anchor) {
        popup = new PopupMenu(activity, anchor);
        new PopupMenuInflater(activity).inflate(R.menu.menu_sort, popup.mMenu);
    }

    /**
     * Maps each SortOrder to its menu item; BY_DATE_DESCENDING takes the default branch.
     */
    public void setChecked(SortOrder sortOrder) {
        int id;
        switch (sortOrder) {
            case ALPHABETICALLY_ASCENDING:
                id = R.id.menu_item_memorable_sort_alphabetically_ascending;
                break;
            case ALPHABETICALLY_DESCENDING:
                id = R.id.menu_item_memorable_sort_alphabetically_descending;
                break;
            case BY_DATE_ASCENDING:
                id = R.id.menu_item_memorable_sort_by_date_ascending;
                break;
            default:
                id = R.id.menu_item_memorable_sort_by_date_descending;
                break;
        }
        popup.mMenu.findItem(id).setChecked(true);
    }

    public void show() {
        popup.mMenuItemClickListener = listener;
        popup.show();
    }
}
