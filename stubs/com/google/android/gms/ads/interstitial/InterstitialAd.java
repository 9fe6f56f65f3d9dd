package com.google.android.gms.ads.interstitial;

import ads.AdContentCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/* Stand-in for Mobile Ads' InterstitialAd: a load answers at once with a blank ad, whose
   show reports shown, then dismissed. No network. */
public final class InterstitialAd {
    private AdContentCallback callback;

    /** Loads an interstitial for the unit: answers at once with a blank ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /** Sets the callback told of the ad's full-screen content. */
    public void setFullScreenContentCallback(AdContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: there is nothing to show, so it is shown and dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
