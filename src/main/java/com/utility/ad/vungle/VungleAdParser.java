/*
 * Turns JSON configs of type "vungle" into interstitial and rewarded ad objects and starts the
 * Vungle SDK in onCreate with the single app id gathered during parsing. Configs must be parsed
 * before onCreate, because appId is still null otherwise and startup is skipped. Interstitials are
 * kept by placement id and only one rewarded ad is kept. After startup succeeds, every known ad is
 * reloaded, so loads asked for earlier are tried again.
 */
package com.utility.ad.vungle;

import android.app.Activity;

import com.utility.CULogUtil;
import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.parser.AdParser;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * VUNGLE PARSER
 */
public class VungleAdParser extends AdParser {

  /**
   * Set when startup begins, before the SDK reports the result; onDestroy clears it.
   */
  private boolean initialized = false;
  /**
   * App id from the first parsed config; later configs with a different app id are rejected.
   */
  private String appId = null;
  /**
   * Keyed by placement id, so a repeated placement gets back the object already stored.
   */
  private HashMap<String, VungleInterstitialAd> interstitialAds = new HashMap<>();
  private VungleRewardedAd rewardedAd = null;

  /**
   * Interstitial ids come first, in the map's order, and the rewarded id comes last; for example,
   * interstitials "a" and "b" with rewarded "r" give three ids, with "r" at index 2.
   */
  private String[] getPlacementIds() {
    String[] ids = null;
    if (rewardedAd == null) {
      ids = new String[interstitialAds.keySet().size()];
      interstitialAds.keySet().toArray(ids);
    } else {
      ids = new String[interstitialAds.keySet().size() + 1];
      interstitialAds.keySet().toArray(ids);
      ids[interstitialAds.keySet().size()] = rewardedAd.getID();
    }
    return ids;
  }

  // public -----------------------------------------------------------------
  @Override
  public String getStatus() {
    StringBuilder sb = new StringBuilder();
    sb.append("PARSER: ");
    sb.append("vungle");
    sb.append(". VERSION: ");
    sb.append("1.2.47");
    if (isSatisfied()) {
      sb.append(". NETWORK VERSION: ");
      // The network version is a fixed string here and is not read from the SDK.
      sb.append("6.9.1");
    } else {
      sb.append(". NETWORK not found");
    }

    return sb.toString();
  }

  @Override
  public boolean isSatisfied() {
    try {
      Class.forName("com.vungle.warren.BuildConfig");
      return true;
    } catch (ClassNotFoundException exception) {
      return false;
    }
  }

  @Override
  public void onCreate(Activity activity) {
    // Startup runs once; later onCreate calls return until onDestroy clears the flag.
    if (initialized) {
      return;
    }
    if (appId == null) {
      CULogUtil.d("vungle library init failed, no appid found");
      return;
    }
    initialized = true;
    getPlacementIds();
    // Passes the application context, not the activity, to the SDK.
    Vungle.init(appId, activity.getApplicationContext(), new InitCallback() {
      @Override
      public void onSuccess() {
        CULogUtil.d(
            "vungle library init succ, check vungle ad reload if the called before initialize finish");
        for (VungleInterstitialAd ad : interstitialAds.values()) {
          ad.reload();
        }
        if (rewardedAd != null) {
          rewardedAd.reload();
        }
      }

      @Override
      public void onError(VungleException exception) {

      }

      @Override
      public void onAutoCacheAdAvailable(String placementId) {

      }
    });
  }

  @Override
  public void onDestroy(Activity activity) {
    // State is reset only when at least one interstitial is registered; with none, the app id and
    // any rewarded ad are kept.
    if (interstitialAds.size() == 0) {
      return;
    }
    initialized = false;
    appId = null;
    interstitialAds.clear();
    rewardedAd = null;
  }

  @Override
  public AdView parseAdView(JSONObject config) {

    // Banners are not offered for this network, so no config yields an AdView.
    return null;
  }

  @Override
  public InterstitialAd parseInterstitialAd(JSONObject config) {
    try {
      if (!"vungle".equals(config.getString("type"))) {
        return null;
      }
      String currAppId = config.getString("appid");
      String placeId = config.getString("place");
      if (appId != null && !currAppId.equals(appId)) {
        // only one app id is used
        return null;
      }
      appId = currAppId;

      // Returns the stored object for a known placement, so each placement has only one object.
      if (interstitialAds.containsKey(placeId)) {
        return interstitialAds.get(placeId);
      }

      VungleInterstitialAd intAd = new VungleInterstitialAd(appId, placeId);
      interstitialAds.put(placeId, intAd);
      return intAd;
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public RewardedAd parseRewardedAd(JSONObject config) {
    try {
      if (!"vungle".equals(config.getString("type"))) {
        return null;
      }
      String currAppId = config.getString("appid");
      String placeId = config.getString("place");
      if (appId != null && !currAppId.equals(appId)) {
        // only one app id is used
        return null;
      }
      appId = currAppId;
      // only one rewarded ad is kept
      if (rewardedAd != null) {
        // A later config's placement id is ignored once a rewarded ad exists.
        return rewardedAd;
      }
      rewardedAd = new VungleRewardedAd(appId, placeId);
      return rewardedAd;
    } catch (JSONException e) {
      return null;
    }
  }
}
