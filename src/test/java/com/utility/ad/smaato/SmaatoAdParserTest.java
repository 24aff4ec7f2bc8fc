/*
 * Robolectric tests of the Smaato parser driven through AdManager, with listener events collected
 * in Events and banner results read from the log. Parser and SDK keep static state across tests,
 * so start resets it each time, inits AdManager with only this parser, parses one interstitial i1
 * and runs onCreate and onStart.
 */
package com.utility.ad.smaato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.smaato.sdk.core.SmaatoSdk;
import com.utility.ad.AdManager;
import com.utility.ad.Events;
import com.utility.ad.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmaatoAdParserTest {
  private static final String PUB = "{'networks': {'smaato': {'pub': 'p1'}}}";
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  private final SmaatoAdParser parser = new SmaatoAdParser();
  private final Events events = new Events();

  /** The parser's and the SDK's state is static: each start begins from none. */
  private InterstitialAd start(String config) throws Exception {
    // Sets the parser's private static initialized to false and appId to null by reflection;
    // renaming either field makes getDeclaredField throw.
    for (String name : new String[] {"initialized", "appId"}) {
      Field field = SmaatoAdParser.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, name.equals("appId") ? null : false);
    }
    // An empty publisher id leaves the SDK reporting itself uninitialized, so loads fail until
    // something inits it again.
    SmaatoSdk.init(null, "");
    parser.onDestroy(activity);
    AdManager.init(activity, new JSONObject(config), parser);
    InterstitialAd ad = AdManager.parseInterstitialAd(new JSONObject("{'type': 'smaato', 'id': 'i1'}"));
    ad.setListener(events);
    AdManager.onCreate(activity);
    AdManager.onStart(activity);
    return ad;
  }

  @Test
  public void sdkStartsOnceWithPubAndWithoutMaxMediation() throws Exception {
    // Expected events in order: an empty pub fails, max_mediation true fails even with a pub, a
    // plain pub succeeds; then the SDK is reset and a further onCreate does not init it again, so
    // the last load fails.
    start("{'networks': {'smaato': {'pub': ''}}}").load();
    start("{'max_mediation': true, 'networks': {'smaato': {'pub': 'p1'}}}").load();
    InterstitialAd ad = start(PUB);
    ad.load();
    SmaatoSdk.init(null, "");
    AdManager.onCreate(activity);
    ad.load();
    assertEquals(List.of("failure i1", "failure i1", "success i1", "failure i1"), events);
  }

  @Test
  public void bannerTakesItsConfigAndLoads() throws Exception {
    start("{}");
    assertNull(AdManager.parseAdView(new JSONObject("{'type': 'vungle', 'id': 'b1'}")));
    assertNull(AdManager.parseAdView(new JSONObject("{'type': 'smaato'}")));
    // The config given to start has no networks, so the success logged below rests on this
    // banner's own pub p2 and the onCreate after it.
    SmaatoBannerAd banner = (SmaatoBannerAd) AdManager.parseAdView(
        new JSONObject("{'type': 'smaato', 'id': 'b1', 'maxshow': 3, 'pub': 'p2'}"));
    assertEquals(3, banner.getMaxShow());
    AdManager.onCreate(activity);
    banner.load();
    assertTrue(ShadowLog.getLogsForTag("CULogUtil").stream()
        .anyMatch(log -> log.msg.equals("smaato banner loaded: b1")));
  }

  @Test
  public void interstitialLoadsShowsAndReportsClickAndExpiry() throws Exception {
    SmaatoInterstitialAd ad = (SmaatoInterstitialAd) start(PUB);
    // Nothing is stored before a load, so show gives false.
    assertFalse(ad.show());
    ad.load();
    assertTrue(ad.show());
    // Showing yields the show and dismiss events; click and TTL expiry are then fed straight to
    // the shared listener and come out as click and failure.
    SmaatoAdParser.getInterAdListener().onAdClicked(ad.ad);
    SmaatoAdParser.getInterAdListener().onAdTTLExpired(ad.ad);
    assertEquals(List.of("success i1", "show smaato i1", "dismiss i1", "click i1", "failure i1"), events);
    // A second parse of the same id gives an ad that loads and shows on its own; the load after
    // onDestroy has no assertion and passes as long as it does not throw.
    InterstitialAd again = AdManager.parseInterstitialAd(new JSONObject("{'type': 'smaato', 'id': 'i1'}"));
    again.load();
    assertTrue(again.show());
    AdManager.onDestroy(activity);
    ad.load();
  }

  @Test
  public void rewardedLoadsAndRewardsWhenShown() throws Exception {
    start(PUB);
    InterstitialAd ad = AdManager.parseRewardedAd(new JSONObject("{'type': 'smaato', 'id': 'r1'}"));
    ad.setListener(events);
    ad.load();
    assertTrue(ad.show());
    assertEquals(List.of("success r1", "show smaato r1", "reward r1", "dismiss r1"), events);
    AdManager.onDestroy(activity);
    ad.load();
  }

  @Test
  public void lifecycleKeepsTheActivityUntilDestroy() {
    // Without start, init and onResume are enough for the parser to hold the activity, and
    // onDestroy clears it and replaces the rewarded listener.
    AdManager.init(activity, new JSONObject(), parser);
    AdManager.onResume(activity);
    assertSame(activity, SmaatoAdParser.getCurrentActivity());
    Object listener = SmaatoAdParser.getRewardAdListener();
    AdManager.onDestroy(activity);
    assertNull(SmaatoAdParser.getCurrentActivity());
    assertNotSame(listener, SmaatoAdParser.getRewardAdListener());
    assertEquals("PARSER: smaato. VERSION: 1.2.47. NETWORK VERSION: " + SmaatoSdk.getVersion(),
        parser.getStatus());
  }
}
