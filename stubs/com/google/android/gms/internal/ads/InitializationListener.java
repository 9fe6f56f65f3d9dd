package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/* Stand-in for the Mobile Ads initialisation listener: marks the manager initialised and
   gives each queued listener the status. */
public final class InitializationListener {
    public final MobileAdsInitManager manager;

    public InitializationListener(MobileAdsInitManager manager) {
        this.manager = manager;
    }

    /** Initialisation completed. */
    public void onInitialized() {
        synchronized (manager.lock) {
            manager.isInitialized = true;
            manager.isInitializing = false;
            InitializationStatus status = manager.getInitializationStatus();
            for (OnInitializationCompleteListener listener : manager.initListeners) {
                listener.onInitializationComplete(status);
            }
            manager.initListeners.clear();
        }
    }
}
