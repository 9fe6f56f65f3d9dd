/* Stand-in for AndroidX's SupportMenuItem (short name h0.b_2): a menu item whose a() gives its action provider. */
package h0;

import android.view.MenuItem;

public interface b_2 extends MenuItem {
    m0.b_2 a();
}
