/* Stand-in for AppCompat's AppCompatActivity (short name f.h_2): hands on to android.app.Activity, its
   FragmentManager, ActionBar (a toolbar set as action bar) and ActionMode. Its options menu reaches
   onCreateOptionsMenu / onPrepareOptionsMenu (and the fragments') with items that are h0.b_2, as AppCompat's do. */
package f;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.d0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mode.ActionMode;

public class h_2 extends Activity {
    /** The back dispatcher: b() is the default back behaviour. */
    public final Back v = new Back();
    private final Delegate delegate = new Delegate();
    private e0_2 fragments;
    private androidx.lifecycle.e0_2 viewModelStore;

    /** The fragment manager. */
    public e0_2 t() {
        if (fragments == null) {
            fragments = new e0_2(getFragmentManager());
        }
        return fragments;
    }

    /** Sets the toolbar as the action bar. */
    public void z(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public a_2 x() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    public Delegate w() {
        return delegate;
    }

    /** The ViewModelStore. */
    public androidx.lifecycle.e0_2 n() {
        if (viewModelStore == null) {
            viewModelStore = new androidx.lifecycle.e0_2();
        }
        return viewModelStore;
    }

    /** The default ViewModel factory. */
    public d0_2.a_2 i() {
        return new d0_2.a_2(getApplication());
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, featureId == Window.FEATURE_OPTIONS_PANEL ? supportMenu(menu) : menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, featureId == Window.FEATURE_OPTIONS_PANEL ? supportMenu(menu) : menu);
    }

    private static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The menu, handing out its items as h0.b_2. */
    private static Menu supportMenu(final Menu menu) {
        return (Menu) Proxy.newProxyInstance(Menu.class.getClassLoader(), new Class<?>[]{Menu.class},
                (proxy, method, args) -> {
                    Object result = call(method, menu, args);
                    return method.getReturnType() == MenuItem.class && result != null ? supportItem((MenuItem) result) : result;
                });
    }

    private static MenuItem supportItem(final MenuItem item) {
        return (MenuItem) Proxy.newProxyInstance(h0.b_2.class.getClassLoader(), new Class<?>[]{h0.b_2.class},
                (proxy, method, args) -> method.getDeclaringClass() == h0.b_2.class
                        ? (m0.b_2) item.getActionProvider() : call(method, item, args));
    }

    /** The default back behaviour (the framework's): pop the fragment back stack, else finish. */
    public final class Back {
        public void b() {
            FragmentManager manager = getFragmentManager();
            if (manager.isStateSaved() || !manager.popBackStackImmediate()) {
                finish();
            }
        }
    }

    /** The AppCompat delegate. */
    public final class Delegate {
        /** Sets the toolbar as the action bar. */
        public void x(Toolbar toolbar) {
            z(toolbar);
        }

        public ActionMode startSupportActionMode(ActionMode.Callback callback) {
            ActionMode.Framework mode = new ActionMode.Framework(callback);
            return startActionMode(mode) != null ? mode : null;
        }
    }
}
