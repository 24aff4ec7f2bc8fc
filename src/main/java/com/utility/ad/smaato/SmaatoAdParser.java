/*
 * Turns JSON placement configs of type "smaato" into banner, interstitial and rewarded ad objects,
 * and sends Smaato SDK callbacks back to those objects. Interstitial and rewarded objects are kept
 * in static lists. One shared listener per format finds the object whose id equals the callback's
 * ad space id and forwards load, failure, impression, click, reward and close events to it. The
 * SDK is started at most once by ifNeedInit, which onCreate calls, using the "pub" value from the
 * network config or from a parsed placement config. onDestroy drops both listeners and empties
 * both lists, and onStart/onResume keep currentActivity up to date.
 */
package com.utility.ad.smaato;

import android.app.Activity;
import android.app.Application;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.utility.CULogUtil;
import com.utility.ad.AdManager;
import com.utility.ad.parser.AdParser;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SmaatoAdParser extends AdParser {
  /**
   * Once set, ifNeedInit does nothing more, even when startup was skipped for Max mediation.
   */
  private static boolean initialized = false;
  /**
   * Publisher id given to SmaatoSdk.init; the network config read in ifNeedInit or any parsed
   * config with a non-empty "pub" overwrites it.
   */
  private static String appId = null;

  /**
   * Activity from the latest onStart or onResume, read through getCurrentActivity and cleared in
   * onDestroy.
   */
  private static Activity currentActivity = null;
  private static EventListener interAdListener = null;
  /**
   * Holds at most one object per ad space id, because parseInterstitialAd removes an earlier entry
   * with the same id; the listener searches it in order for each callback.
   */
  private static ArrayList<SmaatoInterstitialAd> interstitialAds = null;
  private static com.smaato.sdk.rewarded.EventListener rewardAdListener = null;
  private static ArrayList<SmaatoRewardedAd> rewardedAds = null;

  public static Activity getCurrentActivity() {
    return currentActivity;
  }

  /**
   * Built on first call and reused; onDestroy sets it back to null, so the next call builds a
   * fresh listener.
   */
  public static EventListener getInterAdListener() {
    if (interAdListener == null) {
      interAdListener = new EventListener() {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
          // Only the first object whose id matches gets the event, and break ends the search
          // there; an ad space with no registered object is ignored.
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID().equals(ad.getAdSpaceId())) {
              // The SDK ad is stored on the object before success is reported, so code that runs
              // on success can already reach the loaded ad.
              interAd.ad = ad;
              interAd.onSuccess(interAd);
              break;
            }
          }
        }

        @Override
        public void onAdFailedToLoad(InterstitialRequestError interstitialRequestError) {
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID()
                .equals(interstitialRequestError.getAdSpaceId())) {
              interAd.onFailure(interAd);
              break;
            }
          }
        }

        @Override
        public void onAdTTLExpired(InterstitialAd ad) {
          // An expired ad can no longer be shown, so expiry is reported to the object as a load
          // failure.
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID().equals(ad.getAdSpaceId())) {
              interAd.onFailure(interAd);
              break;
            }
          }
        }

        @Override
        public void onAdImpression(InterstitialAd ad) {
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID().equals(ad.getAdSpaceId())) {
              // Passes "smaato" and the ad space id as the network name and placement reported for
              // this impression.
              interAd.onShow(interAd, "smaato", interAd.getID());
              break;
            }
          }
        }

        // Errors raised while an ad is showing are not forwarded to any object.
        @Override
        public void onAdError(InterstitialAd ad,
            InterstitialError interstitialError) {
        }

        @Override
        public void onAdClicked(InterstitialAd ad) {
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID().equals(ad.getAdSpaceId())) {
              interAd.onClick(interAd);
              break;
            }
          }
        }

        @Override
        public void onAdOpened(InterstitialAd ad) {
        }

        @Override
        public void onAdClosed(InterstitialAd ad) {
          for (SmaatoInterstitialAd interAd : interstitialAds) {
            if (interAd.getID().equals(ad.getAdSpaceId())) {
              interAd.onDismiss(interAd);
              break;
            }
          }
        }
      };
    }
    return interAdListener;
  }

  public static com.smaato.sdk.rewarded.EventListener getRewardAdListener() {
    if (rewardAdListener == null) {
      rewardAdListener = new com.smaato.sdk.rewarded.EventListener() {
        @Override
        public void onAdLoaded(RewardedInterstitialAd ad) {
          // Same lookup as for interstitials; the loaded rewarded ad is stored on the object
          // before success is reported.
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              rewardAd.ad = ad;
              rewardAd.onSuccess(rewardAd);
              break;
            }
          }
        }

        @Override
        public void onAdFailedToLoad(RewardedRequestError rewardedRequestError) {
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(rewardedRequestError.getAdSpaceId())) {
              rewardAd.onFailure(rewardAd);
              break;
            }
          }
        }

        @Override
        public void onAdTTLExpired(RewardedInterstitialAd ad) {
          // As with interstitials, expiry counts as a load failure.
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              rewardAd.onFailure(rewardAd);
              break;
            }
          }
        }

        @Override
        public void onAdStarted(RewardedInterstitialAd ad) {
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              // For rewarded ads the start of playback, not a separate impression callback, is
              // reported as the show event.
              rewardAd.onShow(rewardAd, "smaato", rewardAd.getID());
              break;
            }
          }
        }

        @Override
        public void onAdReward(RewardedInterstitialAd ad) {
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              // Tells the matching object that the user earned the reward; closing is reported
              // separately by onAdClosed.
              rewardAd.onFinishWithReward(rewardAd);
              break;
            }
          }
        }

        @Override
        public void onAdError(RewardedInterstitialAd ad,
            RewardedError rewardedError) {
        }

        @Override
        public void onAdClicked(RewardedInterstitialAd ad) {
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              rewardAd.onClick(rewardAd);
              break;
            }
          }
        }

        @Override
        public void onAdClosed(RewardedInterstitialAd ad) {
          for (SmaatoRewardedAd rewardAd : rewardedAds) {
            if (rewardAd.getID().equals(ad.getAdSpaceId())) {
              rewardAd.onDismiss(rewardAd);
              break;
            }
          }
        }
      };
    }

    return rewardAdListener;
  }

  /**
   * optString returns "" when "pub" is missing, so a network config without that key sets appId to
   * "" and startup waits for a later call that finds a non-empty id.
   */
  public static void ifNeedInit(Activity activity) {
    JSONObject cfg = AdManager.getNetworkConfig("smaato");
    if (cfg != null) {
      appId = cfg.optString("pub");
    }
    if (!initialized && appId != null && !appId.isEmpty()) {
      // The flag is set before the mediation check, so when Max mediation is used this SDK is
      // never started by a later call either.
      initialized = true;
      if (AdManager.isUseMaxMediation()) {
        CULogUtil.d("skip smaato initialize when use Max Mediation");
        return;
      }
      // Uses the activity's Application when one is given; otherwise it uses AdManager's
      // application context, and returns without starting the SDK if that is not an Application.
      Application application = null;
      if (activity != null) {
        application = activity.getApplication();
      } else {
        if (AdManager.getContext().getApplicationContext() instanceof Application) {
          application = (Application) AdManager.getContext().getApplicationContext();
        } else {
          return;
        }
      }

      SmaatoSdk.init(application, appId);
    }
  }

  // public -----------------------------------------------------------------
  @Override
  public String getStatus() {
    StringBuilder sb = new StringBuilder();
    sb.append("PARSER: ");
    sb.append("smaato");
    sb.append(". VERSION: ");
    sb.append("1.2.47");
    // Asks the SDK for its version only when its class is present, because the call would fail
    // without the library.
    if (isSatisfied()) {
      sb.append(". NETWORK VERSION: ");
      sb.append(SmaatoSdk.getVersion());
    } else {
      sb.append(". NETWORK not found");
    }

    return sb.toString();
  }

  @Override
  public boolean isSatisfied() {
    try {
      // Checks only that the SDK class can be loaded from the classpath, without starting it.
      Class.forName("com.smaato.sdk.core.SmaatoSdk");
      return true;
    } catch (ClassNotFoundException exception) {
      return false;
    }
  }

  @Override
  public void onCreate(Activity activity) {
    super.onCreate(activity);
    // Startup runs here, so a "pub" id from configs parsed before onCreate is used.
    ifNeedInit(activity);
  }

  @Override
  public void onStart(Activity activity) {
    super.onStart(activity);
    currentActivity = activity;
  }

  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);
    currentActivity = activity;
  }

  @Override
  public void onDestroy(Activity activity) {
    super.onDestroy(activity);
    currentActivity = null;
    interAdListener = null;
    // Fresh empty lists replace the old ones, so objects from the ended activity no longer receive
    // callbacks.
    interstitialAds = new ArrayList<>();
    rewardAdListener = null;
    rewardedAds = new ArrayList<>();
  }

  @Override
  public AdView parseAdView(JSONObject config) {
    try {
      if (!"smaato".equals(config.getString("type"))) {
        return null;
      }
      String placeId = config.getString("id");
      // A missing "valid" or "maxshow" key gives 0 through optInt.
      int balance = config.optInt("valid");
      String pubId = config.optString("pub");
      if (pubId != null && !pubId.isEmpty()) {
        appId = pubId;
      }
      int maxShow = config.optInt("maxshow");

      // Banner objects are not kept in any list, so neither shared listener routes events to them.
      SmaatoBannerAd adView = new SmaatoBannerAd(AdManager.getContext(), placeId, balance, config);
      adView.setMaxShow(maxShow);
      return adView;
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public com.utility.ad.interstitial.InterstitialAd parseInterstitialAd(JSONObject config) {
    try {
      if (!"smaato".equals(config.getString("type"))) {
        return null;
      }
      String placeId = config.getString("id");
      String pubId = config.optString("pub");
      if (pubId != null && !pubId.isEmpty()) {
        appId = pubId;
      }

      SmaatoInterstitialAd intAd = new SmaatoInterstitialAd(AdManager.getContext(), placeId);
      // The list is created on first use. A repeated id replaces the earlier entry.
      if (interstitialAds == null) {
        interstitialAds = new ArrayList<>();
      }
      interstitialAds.removeIf(ad -> ad.getID().equals(placeId));
      interstitialAds.add(intAd);
      return intAd;
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public RewardedAd parseRewardedAd(JSONObject config) {
    try {
      if (!"smaato".equals(config.getString("type"))) {
        return null;
      }
      String placeId = config.getString("id");

      // Unlike the other two formats, rewarded configs do not read "pub", so they never change
      // appId.
      SmaatoRewardedAd rewardAd = new SmaatoRewardedAd(AdManager.getContext(), placeId);
      if (rewardedAds == null) {
        rewardedAds = new ArrayList<>();
      }
      // A repeated id replaces the earlier entry, as for interstitials.
      rewardedAds.removeIf(ad -> ad.getID().equals(placeId));
      rewardedAds.add(rewardAd);
      return rewardAd;
    } catch (JSONException e) {
      return null;
    }
  }
}
