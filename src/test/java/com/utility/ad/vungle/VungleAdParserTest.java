/*
 * Robolectric tests of the Vungle parser driven through AdManager, each beginning from an init
 * with an empty config and only this parser. They expect the parser's onCreate to start the SDK
 * with an app id taken from ads already parsed and then to load those ads, with events collected
 * in Events.
 */
package com.utility.ad.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.utility.ad.AdManager;
import com.utility.ad.Events;
import com.utility.ad.interstitial.InterstitialAd;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VungleAdParserTest {
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  private final VungleAdParser parser = new VungleAdParser();
  private final Events events = new Events();

  private static JSONObject config(String appId, String place) throws Exception {
    return new JSONObject().put("type", "vungle").put("appid", appId).put("place", place);
  }

  @Before
  public void init() {
    AdManager.init(activity, new JSONObject(), parser);
  }

  @Test
  public void parsingKeepsOneAppIdAndOneRewardedAd() throws Exception {
    // Expected parsing: the same placement gives the same ad object, an ad under a second app id
    // gives null once one is taken, any further rewarded config gives the first rewarded ad, and
    // banners are not handled.
    InterstitialAd ad = AdManager.parseInterstitialAd(config("app", "i1"));
    assertEquals("i1", ad.getID());
    assertSame(ad, AdManager.parseInterstitialAd(config("app", "i1")));
    assertNull(AdManager.parseInterstitialAd(config("other", "i2")));
    InterstitialAd rewarded = AdManager.parseRewardedAd(config("app", "r1"));
    assertSame(rewarded, AdManager.parseRewardedAd(config("app", "r2")));
    assertNull(AdManager.parseAdView(config("app", "b1")));
  }

  @Test
  public void sdkStartsOnceWithAParsedAppIdAndReloadsEveryAd() throws Exception {
    // With no ad parsed there is no app id, so onCreate only logs this failure.
    AdManager.onCreate(activity);
    assertTrue(ShadowLog.getLogsForTag("CULogUtil").stream()
        .anyMatch(log -> log.msg.equals("vungle library init failed, no appid found")));
    AdManager.parseInterstitialAd(config("app", "i1")).setListener(events);
    AdManager.parseRewardedAd(config("app", "r1")).setListener(events);
    // Two more onCreate calls still give one success per ad, so the SDK is started and the ads
    // loaded only once.
    AdManager.onCreate(activity);
    AdManager.onCreate(activity);
    assertEquals(List.of("success i1", "success r1"), events);
  }

  @Test
  public void interstitialLoadsAndShows() throws Exception {
    InterstitialAd ad = AdManager.parseInterstitialAd(config("app", "i3"));
    ad.setListener(events);
    AdManager.onCreate(activity);
    assertTrue(ad.show());
    // The first show used up the load, so a second show finds nothing to play.
    assertFalse(ad.show());
    assertEquals(List.of("success i3", "show vungle i3", "dismiss i3"), events);
  }

  @Test
  public void rewardedLoadsAndRewardsWhenShown() throws Exception {
    InterstitialAd ad = AdManager.parseRewardedAd(config("app", "r3"));
    ad.setListener(events);
    AdManager.onCreate(activity);
    assertTrue(ad.show());
    assertEquals(List.of("success r3", "show vungle r3", "reward r3", "dismiss r3"), events);
  }

  @Test
  public void destroyResetsAParserHoldingInterstitials() throws Exception {
    AdManager.parseInterstitialAd(config("app", "i1"));
    // onDestroy drops the taken app id, so an ad under another app id parses again.
    AdManager.onDestroy(activity);
    assertNotNull(AdManager.parseInterstitialAd(config("other", "i2")));
    assertEquals("PARSER: vungle. VERSION: 1.2.47. NETWORK VERSION: 6.9.1", parser.getStatus());
  }
}
