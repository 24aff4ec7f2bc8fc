/*
 * Base each network's parser extends: AdManager keeps it only when isSatisfied is true, logs
 * getStatus either way, forwards lifecycle calls to hooks that do nothing unless overridden, and
 * moves to the next parser whenever a parse method returns null.
 */
package com.utility.ad.parser;

import android.app.Activity;

import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;

import org.json.JSONObject;

/** Base of each network's parser; a parse method gives null for another network's config. */
public abstract class AdParser {
  public abstract String getStatus();

  public abstract boolean isSatisfied();

  public void onCreate(Activity activity) {
  }

  public void onStart(Activity activity) {
  }

  public void onResume(Activity activity) {
  }

  public void onDestroy(Activity activity) {
  }

  public abstract AdView parseAdView(JSONObject config);

  public abstract InterstitialAd parseInterstitialAd(JSONObject config);

  public abstract RewardedAd parseRewardedAd(JSONObject config);
}
