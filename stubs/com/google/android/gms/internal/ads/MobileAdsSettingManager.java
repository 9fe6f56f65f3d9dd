package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/* Stand-in for the Mobile Ads settings manager (the remote interface MobileAdsInitManager.settingManager): initialisation completes at once. */
public final class MobileAdsSettingManager {
    private InitializationListener listener;

    public void setInitializationListener(InitializationListener listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the adapter creator: no adapters here. */
    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
    }

    /** Initialises: completes at once and tells the listener. */
    public void initialize() throws RemoteException {
        if (listener != null) {
            listener.onInitialized();
        }
    }

    /** Opens the ad inspector / debug surface for the unit: there is none here. */
    public void openAdInspector(Object adUnit, ObjectWrapper<?> context) throws RemoteException {
    }
}
