package q;

import android.util.Log;

/* Stand-in for the Mobile Ads SDK's logger (short name b_2): hands on to android.util.Log. */
public final class b_2 {
    public static final String TAG = "Ads";

    public static void n(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void z(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
