package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the Mobile Ads main-thread handler holder. */
public final class AdsMainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
