package androidx.webkit.internal;

/* Stand-in for AndroidX WebKit's feature interface. */
public interface ConditionallySupportedFeature {
    /** The feature's name. */
    String getPublicFeatureName();

    /** Whether the host's WebView supports the feature. */
    boolean isSupportedByWebView();
}
