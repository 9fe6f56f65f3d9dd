package com.google.android.gms.internal.ads;

import android.content.Context;

/* Stand-in for the Mobile Ads flags: fixed values, no server to load them from. */
public final class AdsFlag {
    /** The flag "initialisation functionality available": on. */
    public static final AdsFlag INITIALIZATION_AVAILABLE = new AdsFlag(true);

    public final boolean value;

    private AdsFlag(boolean value) {
        this.value = value;
    }

    /** Loads the flags for the context: they are fixed here. */
    public static void initialize(Context context) {
    }
}
