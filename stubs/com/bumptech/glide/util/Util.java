/* Stand-in for Glide's Util: isOnBackgroundThread() is true when not on the main thread. */
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
