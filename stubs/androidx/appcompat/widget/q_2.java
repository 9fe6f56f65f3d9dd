/* Stand-in for AppCompat's view helper (short name q_2): e(View) tells whether the view is visible. */
package androidx.appcompat.widget;

import android.view.View;

public final class q_2 {
    public static boolean e(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
