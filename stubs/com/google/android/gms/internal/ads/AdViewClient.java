package com.google.android.gms.internal.ads;

/* Stand-in for the Mobile Ads banner client: holds the loaded ad, null before a load. */
public final class AdViewClient {
    public AdManager adManager;
}
