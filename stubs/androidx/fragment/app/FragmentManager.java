/* Stand-in for AndroidX's FragmentManager: wraps a framework android.app.FragmentManager. */
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) frameworkManager.findFragmentByTag(tag);
    }

    public boolean popBackStackImmediate() {
        return frameworkManager.popBackStackImmediate();
    }

    /** Runs a pop request (on the main looper, as the framework's popBackStack does). */
    public void enqueueAction(PopBackStackState pop, boolean allowStateLoss) {
        if (pop.mId >= 0) {
            frameworkManager.popBackStack(pop.mId, pop.mFlags);
        } else {
            frameworkManager.popBackStack(pop.mName, pop.mFlags);
        }
    }

    /** A pop request: back to the entry of this name (or id when it is 0 or more), flags as the framework's. */
    public class PopBackStackState {
        public final String mName;
        public final int mId;
        public final int mFlags;

        public PopBackStackState(String name, int id, int flags) {
            mName = name;
            mId = id;
            mFlags = flags;
        }
    }
}
