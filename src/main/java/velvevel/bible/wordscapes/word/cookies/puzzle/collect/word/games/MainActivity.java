/*
 * Starts the app's ads from a constant config: onCreate inits AdManager with the Smaato and Vungle
 * parsers, parses the banner and every interstitial and rewarded entry, sets the banner as the
 * whole content view, runs the parsers' onCreate and only then loads each ad. Start, resume and
 * destroy pass straight through to AdManager.
 */
package velvevel.bible.wordscapes.word.cookies.puzzle.collect.word.games;

import android.app.Activity;
import android.os.Bundle;

import com.utility.ad.AdManager;
import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.smaato.SmaatoAdParser;
import com.utility.ad.view.AdView;
import com.utility.ad.vungle.VungleAdParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: sets up the ads of its config and shows the banner.
 */
public class MainActivity extends Activity {
  /**
   * Single quotes are accepted by the org.json parser. Each entry's type picks the parser that
   * takes it; the vungle entries carry appid and place instead of id.
   */
  static final String AD_CONFIG = "{'networks': {'smaato': {'pub': '1100000001'}},"
      + " 'banner': {'type': 'smaato', 'id': '130000001', 'valid': 1, 'maxshow': 5},"
      + " 'interstitial': [{'type': 'smaato', 'id': '130000002'},"
      + " {'type': 'vungle', 'appid': 'word-games', 'place': 'INTERSTITIAL-1'}],"
      + " 'rewarded': [{'type': 'smaato', 'id': '130000003'},"
      + " {'type': 'vungle', 'appid': 'word-games', 'place': 'REWARDED-1'}]}";

  AdView banner;
  final ArrayList<InterstitialAd> ads = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      JSONObject config = new JSONObject(AD_CONFIG);
      AdManager.init(this, config, new SmaatoAdParser(), new VungleAdParser());
      banner = AdManager.parseAdView(config.getJSONObject("banner"));
      JSONArray interstitials = config.getJSONArray("interstitial");
      for (int i = 0; i < interstitials.length(); i++) {
        ads.add(AdManager.parseInterstitialAd(interstitials.getJSONObject(i)));
      }
      JSONArray rewarded = config.getJSONArray("rewarded");
      for (int i = 0; i < rewarded.length(); i++) {
        ads.add(AdManager.parseRewardedAd(rewarded.getJSONObject(i)));
      }
    } catch (JSONException e) {
      // Rethrown unchecked, so a malformed config stops onCreate.
      throw new IllegalStateException(e);
    }
    setContentView(banner);
    // Kept between parsing and loading: the parser tests expect onCreate to start each SDK, for
    // Vungle with an app id taken from ads already parsed, and loads made before that would fail.
    AdManager.onCreate(this);
    banner.load();
    for (InterstitialAd ad : ads) {
      ad.load();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    AdManager.onStart(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdManager.onResume(this);
  }

  @Override
  protected void onDestroy() {
    AdManager.onDestroy(this);
    super.onDestroy();
  }
}
