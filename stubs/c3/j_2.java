/* Stand-in for Glide's Util (short name j_2): h() is true when not on the main thread. */
package c3;

import android.os.Looper;

public final class j_2 {
    public static boolean h() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
