package k1;

/* Stand-in for AndroidX WebKit's feature interface (short name a_2). */
public interface a_2 {
    /** The feature's name. */
    String b();

    /** Whether the host's WebView supports the feature. */
    boolean d();
}
