package u5;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the Mobile Ads main-thread handler holder (short name w20). */
public final class w20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
