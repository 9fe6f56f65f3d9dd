/* Stand-in for AppCompat's ActionBar (short name f.a_2): wraps a framework android.app.ActionBar. */
package f;

import android.app.ActionBar;

public class a_2 {
    public final ActionBar a;

    public a_2(ActionBar a) {
        this.a = a;
    }

    /** setHomeButtonEnabled. */
    public void m(boolean enabled) {
        a.setHomeButtonEnabled(enabled);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void n(boolean showHomeAsUp) {
        a.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowHomeEnabled. */
    public void o(boolean showHome) {
        a.setDisplayShowHomeEnabled(showHome);
    }

    /** setTitle. */
    public void q(CharSequence title) {
        a.setTitle(title);
    }
}
