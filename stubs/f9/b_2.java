/* Stand-in for Kotlin's class reference (short name f9.b_2): holds a Java class. */
package f9;

public class b_2 {
    public final Class<?> a;

    public b_2(Class<?> a) {
        this.a = a;
    }
}
