package com.google.android.gms.internal.ads;

/* Stand-in for the Mobile Ads adapter creator: there are no mediation adapters here. */
public final class AdapterCreator {
}
