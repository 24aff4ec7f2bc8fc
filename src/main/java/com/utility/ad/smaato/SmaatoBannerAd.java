/*
 * Banner that holds the Smaato SDK's BannerView as its child and registers itself as that view's
 * event listener. load asks the SDK view for an ad under this banner's id, and the result comes
 * back to the two callbacks below, which only log it; no listener of this package is told.
 */
package com.utility.ad.smaato;

import android.content.Context;

import com.smaato.sdk.banner.BannerView;
import com.utility.CULogUtil;
import com.utility.ad.view.AdView;

import org.json.JSONObject;

/** A Smaato banner ad space, shown in the SDK's banner view that this view holds. */
public class SmaatoBannerAd extends AdView implements BannerView.EventListener {
  private final BannerView bannerView;

  public SmaatoBannerAd(Context context, String placeId, int balance, JSONObject config) {
    super(context, placeId, balance);
    bannerView = new BannerView(context);
    bannerView.setEventListener(this);
    addView(bannerView);
  }

  @Override
  public void load() {
    bannerView.loadAd(getID());
  }

  @Override
  public void onAdLoaded(BannerView view) {
    CULogUtil.d("smaato banner loaded: " + getID());
  }

  @Override
  public void onAdFailedToLoad(BannerView view) {
    CULogUtil.d("smaato banner failed: " + getID());
  }
}
