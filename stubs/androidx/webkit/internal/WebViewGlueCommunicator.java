package androidx.webkit.internal;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/* Stand-in for AndroidX WebKit's glue to the WebView provider: asks the host's WebView, by
   reflection, for its support-library factory; from it come the features it supports (supportedFeatures) and its converter
   (compatConverter). With no factory (Robolectric, an old WebView) there are no features and no converter. */
public final class WebViewGlueCommunicator {
    private static final String GLUE = "org.chromium.support_lib_glue.SupportLibReflectionUtil";

    public final String[] supportedFeatures;
    public final WebkitToCompatConverterBoundaryInterface compatConverter;

    private WebViewGlueCommunicator() {
        String[] features = new String[0];
        WebkitToCompatConverterBoundaryInterface converter = null;
        try {
            Class<?> glue = Class.forName(GLUE, false, WebView.getWebViewClassLoader());
            Factory factory = BoundaryInterfaceReflectionUtil.castToSuppLibClass(Factory.class,
                    (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null));
            features = factory.getSupportedFeatures();
            converter = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
        } catch (Throwable noProvider) {
            // No support library in this WebView: nothing is supported.
        }
        this.supportedFeatures = features;
        this.compatConverter = converter;
    }

    /** The provider factory's boundary, as far as it is used here. */
    public interface Factory {
        String[] getSupportedFeatures();

        InvocationHandler getWebkitToCompatConverter();
    }

    /** Holds the one glue, made on first use. */
    public static final class LazyHolder {
        public static final WebViewGlueCommunicator INSTANCE = new WebViewGlueCommunicator();
    }
}
