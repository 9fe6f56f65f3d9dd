package com.google.android.gms.internal.ads;

/* Stand-in for the Mobile Ads flag reader: INSTANCE, whose reader reads a flag's value. */
public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();

    public final Reader reader = new Reader();

    public static final class Reader {
        public Boolean read(AdsFlag flag) {
            return flag.value;
        }
    }
}
