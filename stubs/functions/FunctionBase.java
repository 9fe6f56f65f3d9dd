/* Stand-in for Kotlin's Lambda base class: a function object of a given arity. */
package functions;

public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
