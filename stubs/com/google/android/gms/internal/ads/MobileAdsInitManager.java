package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Stand-in for the Mobile Ads initialisation manager: one per process; initialisation
   completes at once, no ad service is reached. */
public final class MobileAdsInitManager {
    private static MobileAdsInitManager instance;

    /** Listeners waiting for initialisation to complete. */
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    /** Guards {@code initListeners}, {@code isInitializing} and {@code isInitialized}. */
    public final Object lock = new Object();
    /** The settings manager, set by {@link #connectToSettingManager(Context)}. */
    public MobileAdsSettingManager settingManager;
    /** Initialisation is running. */
    public boolean isInitializing;
    /** Initialisation has completed. */
    public boolean isInitialized;
    /** The request configuration: nothing to configure here. */
    public final Object requestConfiguration = new Object();
    /** Set when initialisation is unavailable for the session. */
    public AdsInitHelper unavailableStatus;

    public static synchronized MobileAdsInitManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitManager();
        }
        return instance;
    }

    /** The SDK version. */
    public String getVersionString() {
        return "23.0.0";
    }

    /** The initialisation status: the SDK's own adapter, ready. */
    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus(Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY"));
    }

    public void connectToSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new MobileAdsSettingManager();
        }
    }
}
