package ads;

/* Stand-in for Mobile Ads' FullScreenContentCallback: the outcomes of showing a full-screen ad. */
public abstract class AdContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void onAdShown() {
    }
}
