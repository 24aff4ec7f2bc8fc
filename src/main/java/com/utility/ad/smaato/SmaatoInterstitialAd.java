/*
 * Smaato interstitial: load asks the SDK for an ad under this id with the listener SmaatoAdParser
 * hands out, and show plays the SDK ad kept in the package-visible ad field on the parser's
 * current activity, giving false while that field is null, as before any load.
 */
package com.utility.ad.smaato;

import android.content.Context;

import com.utility.CULogUtil;
import com.utility.ad.interstitial.InterstitialAd;

/** A Smaato interstitial ad space; SmaatoAdParser's listener stores its loaded SDK ad. */
public class SmaatoInterstitialAd extends InterstitialAd {
  com.smaato.sdk.interstitial.InterstitialAd ad = null;

  public SmaatoInterstitialAd(Context context, String placeId) {
    super(placeId);
  }

  @Override
  public void load() {
    com.smaato.sdk.interstitial.InterstitialAd.loadAd(getID(), SmaatoAdParser.getInterAdListener());
  }

  @Override
  public boolean show() {
    if (ad == null) {
      CULogUtil.d("smaato interstitial not loaded: " + getID());
      return false;
    }
    ad.showAd(SmaatoAdParser.getCurrentActivity());
    return true;
  }
}
