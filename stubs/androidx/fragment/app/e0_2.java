/* Stand-in for AndroidX's FragmentManager (short name e0_2): wraps a framework android.app.FragmentManager. */
package androidx.fragment.app;

import android.app.FragmentManager;

public class e0_2 {
    public final FragmentManager a;

    public e0_2(FragmentManager a) {
        this.a = a;
    }

    /** findFragmentByTag. */
    public p_2 I(String tag) {
        return (p_2) a.findFragmentByTag(tag);
    }

    /** popBackStackImmediate. */
    public boolean V() {
        return a.popBackStackImmediate();
    }

    /** Runs a pop request (on the main looper, as the framework's popBackStack does). */
    public void A(m_2 pop, boolean allowStateLoss) {
        if (pop.b >= 0) {
            a.popBackStack(pop.b, pop.c);
        } else {
            a.popBackStack(pop.a, pop.c);
        }
    }

    /** A pop request: back to the entry of this name (or id when it is 0 or more), flags as the framework's. */
    public class m_2 {
        public final String a;
        public final int b;
        public final int c;

        public m_2(String name, int id, int flags) {
            a = name;
            b = id;
            c = flags;
        }
    }
}
