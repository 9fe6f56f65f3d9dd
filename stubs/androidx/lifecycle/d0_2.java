/* Stand-in for AndroidX's ViewModelProvider (short name d0_2): gets or makes a view model in an owner's store. */
package androidx.lifecycle;

import android.app.Application;

import androidx.fragment.app.p_2;

public class d0_2 {
    private final e0_2 store;
    private final a_2 factory;

    public d0_2(e0_2 store, Object factory) {
        this.store = store;
        this.factory = (a_2) factory;
    }

    public d0_2(p_2 owner) {
        this(owner.n(), new a_2(owner.i0().getApplication()));
    }

    public d0_2(f.h_2 owner) {
        this(owner.n(), owner.i());
    }

    public <T extends ViewModel> T a(Class<T> c) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + c.getCanonicalName();
        ViewModel model = store.a.get(key);
        if (!c.isInstance(model)) {
            model = factory.a(c);
            store.a.put(key, model);
        }
        return c.cast(model);
    }

    /** The default factory (AndroidViewModelFactory): the (Application) constructor. */
    public static class a_2 {
        public final Application application;

        public a_2(Application application) {
            this.application = application;
        }

        public <T extends ViewModel> T a(Class<T> c) {
            try {
                return c.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + c, e);
            }
        }
    }
}
