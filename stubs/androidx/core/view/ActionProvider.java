/* Stand-in for AndroidX's ActionProvider: a framework android.view.ActionProvider. */
package androidx.core.view;

import android.content.Context;

public abstract class ActionProvider extends android.view.ActionProvider {
    public ActionProvider(Context context) {
        super(context);
    }
}
