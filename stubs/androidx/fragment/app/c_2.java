/* Stand-in for AndroidX's BackStackRecord (short name c_2): a transaction over a framework android.app.FragmentTransaction. */
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class c_2 extends m0_2 {
    private final FragmentTransaction t;
    /** Add to the back stack. */
    public boolean g;
    /** The back stack is allowed. */
    public boolean h = true;
    /** The back stack entry's name. */
    public String i;

    public c_2(e0_2 manager) {
        t = manager.a.beginTransaction();
    }

    @Override
    public void d(int containerId, p_2 fragment, String tag, int op) {
        if (op == 1) {
            t.add(containerId, fragment, tag);
        } else {
            t.replace(containerId, fragment, tag);
        }
    }

    @Override
    public int h(boolean allowStateLoss) {
        if (g) {
            t.addToBackStack(i);
        }
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }
}
