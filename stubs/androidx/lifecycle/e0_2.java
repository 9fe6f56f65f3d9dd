/* Stand-in for AndroidX's ViewModelStore (short name e0_2): the view models of one owner, by key. */
package androidx.lifecycle;

import java.util.HashMap;

public class e0_2 {
    public final HashMap<String, ViewModel> a = new HashMap<>();
}
