package k1;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/* Stand-in for AndroidX WebKit's glue to the WebView provider (short name d_2): asks the host's WebView, by
   reflection, for its support-library factory; from it come the features it supports (p) and its converter
   (q). With no factory (Robolectric, an old WebView) there are no features and no converter. */
public final class d_2 {
    private static final String GLUE = "org.chromium.support_lib_glue.SupportLibReflectionUtil";

    public final String[] p;
    public final WebkitToCompatConverterBoundaryInterface q;

    private d_2() {
        String[] features = new String[0];
        WebkitToCompatConverterBoundaryInterface converter = null;
        try {
            Class<?> glue = Class.forName(GLUE, false, WebView.getWebViewClassLoader());
            Factory factory = s9.a_2.a(Factory.class,
                    (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null));
            features = factory.getSupportedFeatures();
            converter = s9.a_2.a(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
        } catch (Throwable noProvider) {
            // No support library in this WebView: nothing is supported.
        }
        this.p = features;
        this.q = converter;
    }

    /** The provider factory's boundary, as far as it is used here. */
    public interface Factory {
        String[] getSupportedFeatures();

        InvocationHandler getWebkitToCompatConverter();
    }

    /** Holds the one glue, made on first use. */
    public static final class a_2 {
        public static final d_2 a = new d_2();
    }
}
