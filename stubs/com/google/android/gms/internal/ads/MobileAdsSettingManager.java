package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import u5.ew;
import u5.kn;

/* Stand-in for the Mobile Ads settings manager (the remote interface e0_2.c): initialisation completes at once. */
public final class MobileAdsSettingManager {
    private kn listener;

    /** Sets the initialisation listener. */
    public void M2(kn listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the adapter creator: no adapters here. */
    public void k2(ew creator) throws RemoteException {
    }

    /** Initialises: completes at once and tells the listener. */
    public void b() throws RemoteException {
        if (listener != null) {
            listener.a();
        }
    }

    /** Opens the ad inspector / debug surface for the unit: there is none here. */
    public void h3(Object adUnit, s5.b_2<?> context) throws RemoteException {
    }
}
