/*
 * Full-screen ad with one more event, the reward; it goes through the same report path, so it is
 * always logged but reaches the listener only when that listener also implements
 * RewardedAd.Listener.
 */
package com.utility.ad.rewarded;

import com.utility.ad.interstitial.InterstitialAd;

/** A full-screen ad that rewards the user once it is watched to the end. */
public abstract class RewardedAd extends InterstitialAd {
  public interface Listener extends InterstitialAd.Listener {
    void onFinishWithReward(RewardedAd ad);
  }

  protected RewardedAd(String id) {
    super(id);
  }

  public void onFinishWithReward(RewardedAd ad) {
    report("rewarded", listener -> {
      if (listener instanceof Listener) {
        ((Listener) listener).onFinishWithReward(ad);
      }
    });
  }
}
