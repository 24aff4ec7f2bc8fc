// Stand-in for the Smaato SDK's rewarded ad: loads once the SDK is initialized.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.SmaatoSdk;

public class RewardedInterstitialAd {
  private final String adSpaceId;
  private final EventListener listener;

  private RewardedInterstitialAd(String adSpaceId, EventListener listener) {
    this.adSpaceId = adSpaceId;
    this.listener = listener;
  }

  public static void loadAd(String adSpaceId, EventListener listener) {
    if (SmaatoSdk.isInitialized()) {
      listener.onAdLoaded(new RewardedInterstitialAd(adSpaceId, listener));
    } else {
      listener.onAdFailedToLoad(new RewardedRequestError(adSpaceId));
    }
  }

  public String getAdSpaceId() {
    return adSpaceId;
  }

  /**
   * Rewards and closes at once, unlike the Smaato SDK, which waits for playback.
   */
  public void showAd() {
    listener.onAdStarted(this);
    listener.onAdReward(this);
    listener.onAdClosed(this);
  }
}
