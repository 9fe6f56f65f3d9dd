/* Stand-in for AppCompat's PopupMenu: wraps android.widget.PopupMenu. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final android.widget.PopupMenu popup;
    /**
     * A framework Menu here, where AppCompat holds its own MenuBuilder.
     */
    public final Menu mMenu;
    /** The listener told of a clicked item. */
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        mMenu = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
    }

    public void show() {
        popup.show();
    }
}
