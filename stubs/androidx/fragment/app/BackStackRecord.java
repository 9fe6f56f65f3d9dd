/* Stand-in for AndroidX's BackStackRecord: a transaction over a framework android.app.FragmentTransaction. */
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    private final android.app.FragmentTransaction transaction;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    /** The back stack entry's name. */
    public String mName;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.frameworkManager.beginTransaction();
    }

    @Override
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // Any op other than 1 replaces; AndroidX's doAddOp records the op code as given.
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    @Override
    public int commitInternal(boolean allowStateLoss) {
        if (mAddToBackStack) {
            transaction.addToBackStack(mName);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
