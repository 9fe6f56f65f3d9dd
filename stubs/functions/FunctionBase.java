/* Stand-in for Kotlin's Lambda base class: a function object of a given arity. */
package functions;

public abstract class FunctionBase {
    public FunctionBase(int arity) {
    }
}
