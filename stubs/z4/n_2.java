package z4;

import com.google.android.gms.internal.ads.e0_2;

/* Stand-in for the Mobile Ads posted status delivery (short name n_2): gives the listener the manager's status. */
public final class n_2 implements Runnable {
    public final e0_2 manager;
    public final w4.c_2 listener;

    public n_2(e0_2 manager, w4.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
