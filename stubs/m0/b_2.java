/* Stand-in for AndroidX's ActionProvider (short name m0.b_2): a framework android.view.ActionProvider. */
package m0;

import android.content.Context;
import android.view.ActionProvider;

public abstract class b_2 extends ActionProvider {
    public b_2(Context context) {
        super(context);
    }
}
