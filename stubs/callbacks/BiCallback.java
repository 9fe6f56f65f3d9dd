/* Stand-in for Kotlin's Function2 as the dialog library uses it: a callback taking two values. */
package callbacks;

public interface BiCallback {
    Object invoke(Object first, Object second);
}
