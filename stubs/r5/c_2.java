/* Stand-in for Play services' Wrappers (short name c_2): a(Context) gives a wrapper whose field a is that context. */
package r5;

import android.content.Context;

public final class c_2 {
    public final Context a;

    private c_2(Context context) {
        a = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }
}
