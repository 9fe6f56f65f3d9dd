/* Stand-in for AppCompat's support ActionMode: hands on to the framework android.view.ActionMode. */
package mode;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Only finish is declared, whereas AppCompat's ActionMode also offers title, subtitle, menu,
 * invalidate and tag members.
 */
public abstract class ActionMode {
    public abstract void finish();

    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }

    /** The support mode over one framework mode: framework callbacks reach the support callback. */
    public static final class Framework extends ActionMode implements android.view.ActionMode.Callback {
        public final Callback callback;
        public android.view.ActionMode mode;

        public Framework(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void finish() {
            mode.finish();
        }

        @Override
        public boolean onCreateActionMode(android.view.ActionMode frameworkMode, Menu menu) {
            mode = frameworkMode;
            return callback.onCreateActionMode(this, menu);
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode frameworkMode, Menu menu) {
            mode = frameworkMode;
            return callback.onPrepareActionMode(this, menu);
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode frameworkMode, MenuItem item) {
            return callback.onActionItemClicked(this, item);
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode frameworkMode) {
            callback.onDestroyActionMode(this);
        }
    }
}
