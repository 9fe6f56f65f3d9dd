/* Stand-in for AndroidX's ViewModelProvider: gets or makes a view model in an owner's store. */
package androidx.lifecycle;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Finds a view model in the store under the AndroidX default key or creates one; unlike AndroidX,
 * the factory must be this AndroidViewModelFactory, which only calls an (Application) constructor,
 * with no no-argument fallback.
 */
public class ViewModelProvider {
    private final ViewModelStore store;
    private final AndroidViewModelFactory factory;

    public ViewModelProvider(ViewModelStore store, Object factory) {
        this.store = store;
        this.factory = (AndroidViewModelFactory) factory;
    }

    public ViewModelProvider(Fragment owner) {
        this(owner.getViewModelStore(), new AndroidViewModelFactory(owner.requireActivity().getApplication()));
    }

    public ViewModelProvider(AppCompatActivity owner) {
        this(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory());
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.mMap.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.mMap.put(key, model);
        }
        return modelClass.cast(model);
    }

    /** The default factory (AndroidViewModelFactory): the (Application) constructor. */
    public static class AndroidViewModelFactory {
        public final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
