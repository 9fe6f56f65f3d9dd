/* Stand-in for AppCompat's PopupMenu (short name w0_2): wraps android.widget.PopupMenu. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class w0_2 {
    /** Menu item click listener. */
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    private final PopupMenu popup;
    /** The popup's menu. */
    public final Menu b;
    /** The listener told of a clicked item. */
    public a_2 e;

    public w0_2(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }

    /** Shows the popup. */
    public void a() {
        popup.show();
    }
}
