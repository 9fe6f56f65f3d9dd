package androidx.webkit.internal;

import java.util.Arrays;

/* Stand-in for AndroidX WebKit's web-view features: a feature is supported when the host's
   WebView provider reports it (WebViewGlueCommunicator); with no such provider (Robolectric, an old WebView) none is. */
public enum WebViewFeatureInternal implements ConditionallySupportedFeature {
    FORCE_DARK;

    @Override
    public String getPublicFeatureName() {
        return name();
    }

    @Override
    public boolean isSupportedByWebView() {
        return Arrays.asList(WebViewGlueCommunicator.LazyHolder.INSTANCE.supportedFeatures).contains(name());
    }

    public boolean isSupported() {
        return isSupportedByWebView();
    }
}
