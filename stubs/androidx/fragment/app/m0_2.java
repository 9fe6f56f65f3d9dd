/* Stand-in for AndroidX's FragmentTransaction (short name m0_2). */
package androidx.fragment.app;

public abstract class m0_2 {
    /** Adds (op 1) or replaces (op 2) the fragment in the container. */
    public abstract void d(int containerId, p_2 fragment, String tag, int op);

    /** Commits; returns the back stack entry id, or -1. */
    public abstract int h(boolean allowStateLoss);

    /** replace. */
    public m0_2 e(int containerId, p_2 fragment) {
        d(containerId, fragment, null, 2);
        return this;
    }

    /** commit. */
    public int c() {
        return h(false);
    }
}
