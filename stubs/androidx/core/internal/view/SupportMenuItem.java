/* Stand-in for AndroidX's SupportMenuItem: a menu item that gives its AndroidX action provider. */
package androidx.core.internal.view;

import android.view.MenuItem;

import androidx.core.view.ActionProvider;

public interface SupportMenuItem extends MenuItem {
    ActionProvider getSupportActionProvider();
}
