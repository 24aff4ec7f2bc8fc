// Stand-in for the Smaato SDK's rewarded events.
package com.smaato.sdk.rewarded;

public interface EventListener {
  void onAdLoaded(RewardedInterstitialAd ad);

  void onAdFailedToLoad(RewardedRequestError error);

  void onAdTTLExpired(RewardedInterstitialAd ad);

  void onAdStarted(RewardedInterstitialAd ad);

  void onAdReward(RewardedInterstitialAd ad);

  void onAdError(RewardedInterstitialAd ad, RewardedError error);

  void onAdClicked(RewardedInterstitialAd ad);

  void onAdClosed(RewardedInterstitialAd ad);
}
