/* Stand-in for Kotlin's Lambda base class (short name f9.d_2): holds the arity. */
package f9;

public abstract class d_2 {
    public final int arity;

    public d_2(int arity) {
        this.arity = arity;
    }
}
