/*
 * Ties one ad to the Vungle SDK: it loads and plays the ad's placement, serving as both load and
 * play callback, and turns each callback into the matching event on the ad.
 */
package com.utility.ad.vungle;

import com.utility.CULogUtil;
import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.rewarded.RewardedAd;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/** Loads and plays an ad's Vungle placement and reports the SDK's events to the ad. */
class VunglePlacement implements LoadAdCallback, PlayAdCallback {
  private final InterstitialAd ad;

  VunglePlacement(InterstitialAd ad) {
    this.ad = ad;
  }

  void load() {
    Vungle.loadAd(ad.getID(), this);
  }

  boolean show() {
    // An unloaded placement gives false and a log line, with no play call.
    if (!Vungle.canPlayAd(ad.getID())) {
      CULogUtil.d("vungle ad not loaded: " + ad.getID());
      return false;
    }
    Vungle.playAd(ad.getID(), this);
    return true;
  }

  @Override
  public void onAdLoad(String placementId) {
    ad.onSuccess(ad);
  }

  /**
   * Both callback interfaces declare this same method, so a failed play is also reported through
   * onFailure.
   */
  @Override
  public void onError(String placementId, VungleException exception) {
    ad.onFailure(ad);
  }

  @Override
  public void onAdStart(String placementId) {
    ad.onShow(ad, "vungle", placementId);
  }

  @Override
  public void onAdClick(String placementId) {
    ad.onClick(ad);
  }

  @Override
  public void onAdEnd(String placementId, boolean completed) {
    // A reward needs a completed play of a rewarded ad and is reported before dismiss, so a
    // listener sees reward, then dismiss.
    if (completed && ad instanceof RewardedAd) {
      ((RewardedAd) ad).onFinishWithReward((RewardedAd) ad);
    }
    ad.onDismiss(ad);
  }
}
