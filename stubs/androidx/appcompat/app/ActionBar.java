/* Stand-in for AppCompat's ActionBar: wraps a framework android.app.ActionBar. */
package androidx.appcompat.app;

/**
 * A concrete wrapper that forwards to the framework bar, whereas AppCompat's ActionBar is
 * abstract.
 */
public class ActionBar {
    public final android.app.ActionBar frameworkActionBar;

    public ActionBar(android.app.ActionBar frameworkActionBar) {
        this.frameworkActionBar = frameworkActionBar;
    }

    public void setHomeButtonEnabled(boolean enabled) {
        frameworkActionBar.setHomeButtonEnabled(enabled);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        frameworkActionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setTitle(CharSequence title) {
        frameworkActionBar.setTitle(title);
    }
}
