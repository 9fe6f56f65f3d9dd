package u5;

import android.content.Context;

import com.google.android.gms.internal.ads.e0_2;

/* Stand-in for a Mobile Ads helper (short name pc0): built once per process (static r) and, on the
   unavailable path, per manager; nothing to prepare without an ad service. */
public final class pc0 {
    public static pc0 r;

    public pc0(int kind) {
    }

    public pc0(e0_2 manager) {
    }

    /** Prepares for the context: nothing to do here. */
    public void l(Context context, String appId) {
    }
}
