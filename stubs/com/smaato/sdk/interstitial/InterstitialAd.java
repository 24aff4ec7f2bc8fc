// Stand-in for the Smaato SDK's interstitial ad: loads once the SDK is initialized.
package com.smaato.sdk.interstitial;

import android.app.Activity;

import com.smaato.sdk.core.SmaatoSdk;

public class InterstitialAd {
  private final String adSpaceId;
  private final EventListener listener;

  private InterstitialAd(String adSpaceId, EventListener listener) {
    this.adSpaceId = adSpaceId;
    this.listener = listener;
  }

  public static void loadAd(String adSpaceId, EventListener listener) {
    if (SmaatoSdk.isInitialized()) {
      listener.onAdLoaded(new InterstitialAd(adSpaceId, listener));
    } else {
      listener.onAdFailedToLoad(new InterstitialRequestError(adSpaceId));
    }
  }

  public String getAdSpaceId() {
    return adSpaceId;
  }

  /**
   * Closes at once, unlike the Smaato SDK, where the user closes the ad.
   */
  public void showAd(Activity activity) {
    listener.onAdOpened(this);
    listener.onAdImpression(this);
    listener.onAdClosed(this);
  }
}
