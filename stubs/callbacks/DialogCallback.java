/* Stand-in for Kotlin's Function1 as the dialog library uses it: a callback taking one value. */
package callbacks;

public interface DialogCallback<P, R> {
    R invoke(P p);
}
