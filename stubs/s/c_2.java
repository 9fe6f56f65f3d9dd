/* Stand-in for AndroidX's ArraySet (short name c_2): hands on to android.util.ArraySet (final, so held, not extended). */
package s;

import android.util.ArraySet;
import java.util.AbstractSet;
import java.util.Iterator;

public final class c_2<T> extends AbstractSet<T> {
    private final ArraySet<T> set;

    public c_2(int capacity) {
        set = new ArraySet<>(capacity);
    }

    @Override
    public Iterator<T> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean add(T t) {
        return set.add(t);
    }
}
