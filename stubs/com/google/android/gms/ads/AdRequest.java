package com.google.android.gms.ads;

/* Stand-in for Mobile Ads' AdRequest, built from its Builder: nothing to set here. */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
