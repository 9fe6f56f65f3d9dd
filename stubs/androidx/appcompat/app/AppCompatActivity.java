/* Stand-in for AppCompat's AppCompatActivity: hands on to android.app.Activity, its FragmentManager,
   ActionBar (a toolbar set as action bar) and ActionMode. Its options menu reaches onCreateOptionsMenu /
   onPrepareOptionsMenu (and the fragments') with items that are SupportMenuItems, as AppCompat's do. */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mode.ActionMode;

public class AppCompatActivity extends Activity {
    /** The back dispatcher: onBackPressed() is the default back behaviour. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();
    private final Delegate delegate = new Delegate();
    private FragmentManager fragments;
    private ViewModelStore viewModelStore;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(getFragmentManager());
        }
        return fragments;
    }

    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public ViewModelProvider.AndroidViewModelFactory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.AndroidViewModelFactory(getApplication());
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

    /** The menu, handing out its items as SupportMenuItems. */
    private static Menu supportMenu(final Menu menu) {
        return (Menu) Proxy.newProxyInstance(Menu.class.getClassLoader(), new Class<?>[]{Menu.class},
                (proxy, method, args) -> {
                    Object result = call(method, menu, args);
                    return method.getReturnType() == MenuItem.class && result != null ? supportItem((MenuItem) result) : result;
                });
    }

    private static MenuItem supportItem(final MenuItem item) {
        return (MenuItem) Proxy.newProxyInstance(SupportMenuItem.class.getClassLoader(), new Class<?>[]{SupportMenuItem.class},
                (proxy, method, args) -> method.getDeclaringClass() == SupportMenuItem.class
                        ? (ActionProvider) item.getActionProvider() : call(method, item, args));
    }

    /** The default back behaviour (the framework's): pop the fragment back stack, else finish. */
    public final class OnBackPressedDispatcher {
        public void onBackPressed() {
            android.app.FragmentManager manager = getFragmentManager();
            if (manager.isStateSaved() || !manager.popBackStackImmediate()) {
                finish();
            }
        }
    }

    public final class Delegate {
        /** Sets the toolbar as the action bar. */
        public void setSupportActionBar(Toolbar toolbar) {
            AppCompatActivity.this.setSupportActionBar(toolbar);
        }

        public ActionMode startSupportActionMode(ActionMode.Callback callback) {
            ActionMode.Framework mode = new ActionMode.Framework(callback);
            return startActionMode(mode) != null ? mode : null;
        }
    }
}
