package com.google.android.gms.ads;

/* Stand-in for Mobile Ads' LoadAdError: a load never fails here, so none is made. */
public final class LoadAdError {
}
