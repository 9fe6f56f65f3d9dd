package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/* Stand-in for the Mobile Ads loaded-ad interface: a blank ad that records its state. */
public class AdManager {
    public static final String LOADED = "loaded";
    public static final String PAUSED = "paused";
    public static final String RESUMED = "resumed";
    public static final String DESTROYED = "destroyed";

    public String state;

    public void destroy() throws RemoteException {
        state = DESTROYED;
    }

    public void pause() throws RemoteException {
        state = PAUSED;
    }

    public void resume() throws RemoteException {
        state = RESUMED;
    }
}
