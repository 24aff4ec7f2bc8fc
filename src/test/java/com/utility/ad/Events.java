/*
 * Test listener that records each event as a line of its name and the ad's id, in arrival order,
 * so a test can compare the whole sequence with one list; a show records the network and the
 * reported id instead.
 */
package com.utility.ad;

import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.rewarded.RewardedAd;

import java.util.ArrayList;

/** A listener that records the events that reach it. */
public class Events extends ArrayList<String> implements RewardedAd.Listener {
  public void onSuccess(InterstitialAd ad) {
    add("success " + ad.getID());
  }

  public void onFailure(InterstitialAd ad) {
    add("failure " + ad.getID());
  }

  public void onShow(InterstitialAd ad, String network, String id) {
    add("show " + network + " " + id);
  }

  public void onClick(InterstitialAd ad) {
    add("click " + ad.getID());
  }

  public void onDismiss(InterstitialAd ad) {
    add("dismiss " + ad.getID());
  }

  public void onFinishWithReward(RewardedAd ad) {
    add("reward " + ad.getID());
  }
}
