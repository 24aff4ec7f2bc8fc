/*
 * Holds the ad setup in static state shared by the whole app. init stores the context and config
 * and keeps only the parsers that report themselves satisfied, logging every parser's status
 * either way; all later calls work on that kept list. A parse call asks those parsers in the order
 * they were given and returns the first non-null ad, or null when none takes the config. The
 * lifecycle calls pass the activity to every kept parser, so init must come before them and before
 * any parse.
 */
package com.utility.ad;

import android.app.Activity;
import android.content.Context;

import com.utility.CULogUtil;
import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.parser.AdParser;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;

import java.util.ArrayList;
import java.util.function.Function;

import org.json.JSONObject;

/** Holds the app's context, ad config and the parsers whose network is present. */
public class AdManager {
  private static Context context = null;
  /**
   * Empty rather than null, so the config lookups below return their defaults before init; a null
   * config passed to init would make them throw.
   */
  private static JSONObject adConfig = new JSONObject();
  private static final ArrayList<AdParser> parsers = new ArrayList<>();

  public static void init(Context ctx, JSONObject config, AdParser... adParsers) {
    context = ctx;
    adConfig = config;
    // A second init replaces the parsers of the first instead of adding to them.
    parsers.clear();
    for (AdParser parser : adParsers) {
      if (parser.isSatisfied()) {
        parsers.add(parser);
      }
      CULogUtil.d(parser.getStatus());
    }
  }

  public static Context getContext() {
    return context;
  }

  public static JSONObject getNetworkConfig(String name) {
    JSONObject networks = adConfig.optJSONObject("networks");
    // Null when the config has no networks object or no entry of that name.
    return networks == null ? null : networks.optJSONObject(name);
  }

  public static boolean isUseMaxMediation() {
    // False when the key is missing.
    return adConfig.optBoolean("max_mediation");
  }

  private static <T> T parse(Function<AdParser, T> parse) {
    for (AdParser parser : parsers) {
      T ad = parse.apply(parser);
      if (ad != null) {
        return ad;
      }
    }
    return null;
  }

  public static AdView parseAdView(JSONObject config) {
    return parse(parser -> parser.parseAdView(config));
  }

  public static InterstitialAd parseInterstitialAd(JSONObject config) {
    return parse(parser -> parser.parseInterstitialAd(config));
  }

  public static RewardedAd parseRewardedAd(JSONObject config) {
    return parse(parser -> parser.parseRewardedAd(config));
  }

  public static void onCreate(Activity activity) {
    parsers.forEach(parser -> parser.onCreate(activity));
  }

  public static void onStart(Activity activity) {
    parsers.forEach(parser -> parser.onStart(activity));
  }

  public static void onResume(Activity activity) {
    parsers.forEach(parser -> parser.onResume(activity));
  }

  public static void onDestroy(Activity activity) {
    parsers.forEach(parser -> parser.onDestroy(activity));
  }
}
