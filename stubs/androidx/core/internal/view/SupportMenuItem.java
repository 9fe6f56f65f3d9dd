/* Stand-in for AndroidX's SupportMenuItem: a menu item that gives its AndroidX action provider. */
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
    androidx.core.view.ActionProvider getSupportActionProvider();
}
