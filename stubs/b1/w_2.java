/* Stand-in for Room's Room class (short name b1.w_2): hands out database builders. */
package b1;

import android.content.Context;

public final class w_2 {
    /** databaseBuilder */
    public static <T extends y_2> y_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new y_2.a_2<>(context, klass, name);
    }
}
