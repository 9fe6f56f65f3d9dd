package com.google.android.gms.internal.ads;

import android.content.Context;

/* Stand-in for a Mobile Ads helper: built once per process (static instance) and, on the
   unavailable path, per manager; nothing to prepare without an ad service. */
public final class AdsInitHelper {
    public static AdsInitHelper instance;

    public AdsInitHelper(int kind) {
    }

    public AdsInitHelper(MobileAdsInitManager manager) {
    }

    /** Prepares for the context: nothing to do here. */
    public void prepare(Context context, String appId) {
    }
}
