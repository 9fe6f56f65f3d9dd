/* Stand-in for Kotlin's Function0 (short name e9.a_2): a producer of one value. */
package e9;

public interface a_2 {
    Object a();
}
