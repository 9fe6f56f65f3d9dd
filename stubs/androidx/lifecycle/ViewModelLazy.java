/* Stand-in for AndroidX's ViewModelLazy: makes the view model on first getValue(). */
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;

/**
 * Builds the view model on first getValue() through a ViewModelProvider, then keeps returning that
 * cached instance.
 */
public class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final ClassReference classRef;
    private final Function0<?> storeProducer;
    private final Function0<?> factoryProducer;
    private VM cached;

    public ViewModelLazy(ClassReference classRef, Function0<?> storeProducer, Function0<?> factoryProducer) {
        this.classRef = classRef;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VM getValue() {
        if (cached == null) {
            cached = new ViewModelProvider((ViewModelStore) storeProducer.invoke(), factoryProducer.invoke()).get((Class<VM>) classRef.getJClass());
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
