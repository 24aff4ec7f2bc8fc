/*
 * Smaato rewarded ad built like the interstitial: load uses the rewarded listener from
 * SmaatoAdParser, and show plays the SDK ad kept in the package-visible ad field, with no
 * activity, giving false while that field is null.
 */
package com.utility.ad.smaato;

import android.content.Context;

import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.utility.CULogUtil;
import com.utility.ad.rewarded.RewardedAd;

/** A Smaato rewarded ad space; SmaatoAdParser's listener stores its loaded SDK ad. */
public class SmaatoRewardedAd extends RewardedAd {
  RewardedInterstitialAd ad = null;

  public SmaatoRewardedAd(Context context, String placeId) {
    super(placeId);
  }

  @Override
  public void load() {
    RewardedInterstitialAd.loadAd(getID(), SmaatoAdParser.getRewardAdListener());
  }

  @Override
  public boolean show() {
    if (ad == null) {
      CULogUtil.d("smaato rewarded not loaded: " + getID());
      return false;
    }
    ad.showAd();
    return true;
  }
}
