// Stand-in for the Vungle SDK (an ad service): only what this app calls. Init needs a non-empty
// app id; placements load only after it, and playing one uses up its load.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;

public class Vungle {
  private static boolean initialized = false;
  private static final HashSet<String> loaded = new HashSet<>();

  public static void init(String appId, Context context, InitCallback callback) {
    initialized = !appId.isEmpty();
    if (initialized) {
      callback.onSuccess();
    } else {
      callback.onError(new VungleException("empty app id"));
    }
  }

  public static void loadAd(String placementId, LoadAdCallback callback) {
    if (initialized) {
      loaded.add(placementId);
      callback.onAdLoad(placementId);
    } else {
      callback.onError(placementId, new VungleException("not initialized"));
    }
  }

  public static boolean canPlayAd(String placementId) {
    return loaded.contains(placementId);
  }

  /**
   * Plays synchronously and always as completed here, unlike the Vungle SDK, which reports start
   * and end as the user watches.
   */
  public static void playAd(String placementId, PlayAdCallback callback) {
    if (loaded.remove(placementId)) {
      callback.onAdStart(placementId);
      callback.onAdEnd(placementId, true);
    } else {
      callback.onError(placementId, new VungleException("not loaded"));
    }
  }
}
