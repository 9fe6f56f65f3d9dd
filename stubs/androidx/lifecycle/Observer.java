/* Stand-in for AndroidX's lifecycle Observer: told of each new value. */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
