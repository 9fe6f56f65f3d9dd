package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/* Stand-in for the Mobile Ads posted status delivery: gives the listener the manager's status. */
public final class InitializationStatusDelivery implements Runnable {
    public final MobileAdsInitManager manager;
    public final OnInitializationCompleteListener listener;

    public InitializationStatusDelivery(MobileAdsInitManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.getInitializationStatus());
    }
}
