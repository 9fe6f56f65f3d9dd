/* Stand-in for Kotlin's Lambda base class (short name f9.d_2): made with its arity. */
package f9;

public abstract class d_2 {
    public d_2(int arity) {
    }
}
