/*
 * Vungle rewarded ad built like the interstitial: its id is the placement, and load, reload and
 * show go through its own VunglePlacement, which reports a completed play as the reward.
 */
package com.utility.ad.vungle;

import com.utility.ad.rewarded.RewardedAd;

/** A Vungle rewarded placement. */
public class VungleRewardedAd extends RewardedAd {
  private final VunglePlacement placement = new VunglePlacement(this);

  public VungleRewardedAd(String appId, String placeId) {
    super(placeId);
  }

  public void reload() {
    load();
  }

  @Override
  public void load() {
    placement.load();
  }

  @Override
  public boolean show() {
    return placement.show();
  }
}
