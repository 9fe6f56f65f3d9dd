package s9;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/* Stand-in for the WebView support library's boundary reflection (short name a_2): a proxy of the interface
   whose calls go to the WebView provider's handler. */
public final class a_2 {
    public static <T> T a(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
