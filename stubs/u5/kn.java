package u5;

import com.google.android.gms.internal.ads.e0_2;

/* Stand-in for the Mobile Ads initialisation listener (short name kn): marks the manager initialised and
   gives each queued listener the status. */
public final class kn {
    public final e0_2 manager;

    public kn(e0_2 manager) {
        this.manager = manager;
    }

    /** Initialisation completed. */
    public void a() {
        synchronized (manager.b) {
            manager.e = true;
            manager.d = false;
            w4.b_2 status = manager.c();
            for (w4.c_2 listener : manager.a) {
                listener.a(status);
            }
            manager.a.clear();
        }
    }
}
