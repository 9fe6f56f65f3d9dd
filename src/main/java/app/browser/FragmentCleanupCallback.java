/*
 * Ad callback that sets the fragment's interstitialAd field to null whenever an ad is dismissed,
 * fails to show, or is shown, so a finished ad object is not shown again.
 */
package app.browser;

import ads.AdContentCallback;
import ads.AdFailure;

public final class FragmentCleanupCallback extends AdContentCallback {

  public final MainFragment fragment;

  public FragmentCleanupCallback(MainFragment mainFragment) {
    this.fragment = mainFragment;
  }

  // Drops the shown ad and preloads the next one
  @Override
  public void onAdDismissed() {
    MainFragment mainFragment = this.fragment;
    mainFragment.interstitialAd = null;
    mainFragment.loadInterstitialAd();
  }

  /**
   * No new ad is requested here; only dismissal preloads one.
   */
  @Override
  public void onAdFailedToShow(AdFailure adError) {
    this.fragment.interstitialAd = null;
  }

  @Override
  public void onAdShown() {
    this.fragment.interstitialAd = null;
  }
}
