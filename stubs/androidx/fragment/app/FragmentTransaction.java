/* Stand-in for AndroidX's FragmentTransaction. */
package androidx.fragment.app;

public abstract class FragmentTransaction {
    /** Adds (op 1) or replaces (op 2) the fragment in the container. */
    public abstract void doAddOp(int containerId, Fragment fragment, String tag, int op);

    /** Commits; returns the back stack entry id, or -1. */
    public abstract int commitInternal(boolean allowStateLoss);

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        doAddOp(containerId, fragment, null, 2);
        return this;
    }

    public int commit() {
        return commitInternal(false);
    }
}
