/*
 * Vungle interstitial whose id is the placement; load, reload and show all go through its own
 * VunglePlacement, which reports the SDK's events back to this ad.
 */
package com.utility.ad.vungle;

import com.utility.ad.interstitial.InterstitialAd;

/** A Vungle interstitial placement. */
public class VungleInterstitialAd extends InterstitialAd {
  private final VunglePlacement placement = new VunglePlacement(this);

  public VungleInterstitialAd(String appId, String placeId) {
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
