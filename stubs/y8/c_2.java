/* Stand-in for Kotlin's Lazy (short name y8.c_2): a value made on first use. */
package y8;

public interface c_2<T> {
    T getValue();
}
