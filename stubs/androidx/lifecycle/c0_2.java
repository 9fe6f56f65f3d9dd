/* Stand-in for AndroidX's ViewModelLazy (short name c0_2): makes the view model on first getValue(). */
package androidx.lifecycle;

public class c0_2<VM extends ViewModel> implements y8.c_2<VM> {
    private final f9.b_2 classRef;
    private final e9.a_2 storeProducer;
    private final e9.a_2 factoryProducer;
    private VM cached;

    public c0_2(f9.b_2 classRef, e9.a_2 storeProducer, e9.a_2 factoryProducer) {
        this.classRef = classRef;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VM getValue() {
        if (cached == null) {
            cached = new d0_2((e0_2) storeProducer.a(), factoryProducer.a()).a((Class<VM>) classRef.a);
        }
        return cached;
    }
}
