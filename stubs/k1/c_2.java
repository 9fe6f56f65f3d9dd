package k1;

import java.util.Arrays;

/* Stand-in for AndroidX WebKit's web-view features (short name c_2): a feature is supported when the host's
   WebView provider reports it (d_2); with no such provider (Robolectric, an old WebView) none is. */
public enum c_2 implements a_2 {
    FORCE_DARK;

    @Override
    public String b() {
        return name();
    }

    @Override
    public boolean d() {
        return Arrays.asList(d_2.a_2.a.p).contains(name());
    }

    /** Whether the feature is supported. */
    public boolean e() {
        return d();
    }
}
