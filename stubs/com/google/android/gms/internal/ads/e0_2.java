package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u5.pc0;

/* Stand-in for the Mobile Ads initialisation manager (short name e0_2): one per process; initialisation
   completes at once, no ad service is reached. */
public final class e0_2 {
    private static e0_2 instance;

    /** Listeners waiting for initialisation to complete. */
    public final List<w4.c_2> a = new ArrayList<>();
    /** Guards {@code a}, {@code d} and {@code e}. */
    public final Object b = new Object();
    /** The settings manager, set by {@link #d(Context)}. */
    public MobileAdsSettingManager c;
    /** Initialisation is running. */
    public boolean d;
    /** Initialisation has completed. */
    public boolean e;
    /** The request configuration: nothing to configure here. */
    public final Object f = new Object();
    /** Set when initialisation is unavailable for the session. */
    public pc0 g;

    public static synchronized e0_2 a() {
        if (instance == null) {
            instance = new e0_2();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "23.0.0";
    }

    /** The initialisation status: the SDK's own adapter, ready. */
    public w4.b_2 c() {
        return new w4.b_2(Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY"));
    }

    /** Connects to the settings manager. */
    public void d(Context context) {
        if (c == null) {
            c = new MobileAdsSettingManager();
        }
    }
}
