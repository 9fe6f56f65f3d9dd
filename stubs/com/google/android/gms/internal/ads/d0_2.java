package com.google.android.gms.internal.ads;

import u5.tl;

/* Stand-in for the Mobile Ads banner client (short name d0_2): holds the loaded ad, null before a load. */
public final class d0_2 {
    public tl i;
}
