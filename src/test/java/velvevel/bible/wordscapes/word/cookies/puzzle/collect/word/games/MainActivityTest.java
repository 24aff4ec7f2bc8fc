/*
 * Runs MainActivity through its full start, then checks that the banner logged a successful load
 * and that the two interstitial and two rewarded entries gave four ads that all show, which each
 * needs a prior load; a failing ad is named by its id.
 */
package velvevel.bible.wordscapes.word.cookies.puzzle.collect.word.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.utility.ad.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startLoadsEveryAdOfTheConfig() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertTrue(ShadowLog.getLogsForTag("CULogUtil").stream()
        .anyMatch(log -> log.msg.equals("smaato banner loaded: 130000001")));
    assertEquals(4, activity.ads.size());
    for (InterstitialAd ad : activity.ads) {
      assertTrue(ad.getID(), ad.show());
    }
  }
}
