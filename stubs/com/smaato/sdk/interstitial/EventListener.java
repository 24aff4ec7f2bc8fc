// Stand-in for the Smaato SDK's interstitial events.
package com.smaato.sdk.interstitial;

public interface EventListener {
  void onAdLoaded(InterstitialAd ad);

  void onAdFailedToLoad(InterstitialRequestError error);

  void onAdTTLExpired(InterstitialAd ad);

  void onAdImpression(InterstitialAd ad);

  void onAdError(InterstitialAd ad, InterstitialError error);

  void onAdClicked(InterstitialAd ad);

  void onAdOpened(InterstitialAd ad);

  void onAdClosed(InterstitialAd ad);
}
