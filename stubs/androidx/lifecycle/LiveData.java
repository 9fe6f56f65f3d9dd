/* Stand-in for AndroidX's LiveData: a value whose observers hear of each change while their owner (a Fragment) is
   between onStart and onStop; dropped when the owner is destroyed. */
package androidx.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class LiveData<T> {
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private T value;
    private int version = -1;

    public T getValue() {
        return value;
    }

    public void observe(Fragment owner, Observer<? super T> observer) {
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.lifecycleObservers.add(binding);
        binding.dispatch();
    }

    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.dispatch();
        }
    }

    /** One observer bound to its owner; the owner's lifecycle tells it true (started), false (stopped), null (destroyed). */
    private final class Binding implements Observer<Boolean> {
        final Fragment owner;
        final Observer<? super T> observer;
        int seen = -1;

        Binding(Fragment owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void dispatch() {
            if (owner.started && seen < version && bindings.contains(this)) {
                seen = version;
                observer.onChanged(value);
            }
        }

        @Override
        public void onChanged(Boolean started) {
            if (started == null) {
                bindings.remove(this);
            } else {
                dispatch();
            }
        }
    }
}
