package a5;

import android.app.Activity;
import android.content.Context;

import ads.AdContentCallback;

/* Stand-in for Mobile Ads' InterstitialAd (short name a_2): a load answers at once with a blank ad, whose
   show reports shown, then dismissed. No network. */
public final class a_2 {
    private AdContentCallback callback;

    /** Loads an interstitial for the unit: answers at once with a blank ad. */
    public static void a(Context context, String adUnitId, s4.d_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    /** Sets the callback told of the ad's full-screen content. */
    public void b(AdContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: there is nothing to show, so it is shown and dismissed at once. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
