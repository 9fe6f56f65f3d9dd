package u5;

import android.os.RemoteException;

/* Stand-in for the Mobile Ads loaded-ad interface (short name tl): a blank ad that records its state. */
public class tl {
    public static final String LOADED = "loaded";
    public static final String PAUSED = "paused";
    public static final String RESUMED = "resumed";
    public static final String DESTROYED = "destroyed";

    public String state;

    /** Destroys the ad. */
    public void c() throws RemoteException {
        state = DESTROYED;
    }

    /** Pauses the ad. */
    public void d() throws RemoteException {
        state = PAUSED;
    }

    /** Resumes the ad. */
    public void g() throws RemoteException {
        state = RESUMED;
    }
}
