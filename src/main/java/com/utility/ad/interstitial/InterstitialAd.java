/*
 * Base for a network's full-screen ad. Subclasses load and show through their SDK and call the
 * on-methods as its events arrive. Each on-method goes through report, which logs the event with
 * this ad's id and then hands it to the listener if one is set. Events that arrive before
 * setListener are logged but not kept for a later listener.
 */
package com.utility.ad.interstitial;

import com.utility.CULogUtil;

import java.util.function.Consumer;

/**
 * Base of each network's full-screen ad. Its callbacks log the event and pass it on to the
 * listener when one is set.
 */
public abstract class InterstitialAd {
  public interface Listener {
    void onSuccess(InterstitialAd ad);

    void onFailure(InterstitialAd ad);

    void onShow(InterstitialAd ad, String network, String id);

    void onClick(InterstitialAd ad);

    void onDismiss(InterstitialAd ad);
  }

  private final String id;
  /**
   * Null until setListener; setting null later stops delivery again.
   */
  private Listener listener = null;

  protected InterstitialAd(String id) {
    this.id = id;
  }

  public String getID() {
    return id;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public abstract void load();

  /** Shows the loaded ad; with none loaded it shows nothing, logs so and returns false. */
  public abstract boolean show();

  protected void report(String event, Consumer<Listener> call) {
    CULogUtil.d("ad " + event + ": " + id);
    if (listener != null) {
      call.accept(listener);
    }
  }

  public void onSuccess(InterstitialAd ad) {
    report("loaded", listener -> listener.onSuccess(ad));
  }

  public void onFailure(InterstitialAd ad) {
    report("failed", listener -> listener.onFailure(ad));
  }

  /**
   * The log line names the network but shows this ad's own id; the id argument reaches only the
   * listener.
   */
  public void onShow(InterstitialAd ad, String network, String id) {
    report("shown by " + network, listener -> listener.onShow(ad, network, id));
  }

  public void onClick(InterstitialAd ad) {
    report("clicked", listener -> listener.onClick(ad));
  }

  public void onDismiss(InterstitialAd ad) {
    report("dismissed", listener -> listener.onDismiss(ad));
  }
}
