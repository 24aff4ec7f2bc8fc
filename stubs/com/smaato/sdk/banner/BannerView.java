// Stand-in for the Smaato SDK's banner view: loads once the SDK is initialized.
package com.smaato.sdk.banner;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.core.SmaatoSdk;

public class BannerView extends View {
  public interface EventListener {
    void onAdLoaded(BannerView view);

    void onAdFailedToLoad(BannerView view);
  }

  private EventListener listener;

  public BannerView(Context context) {
    super(context);
  }

  public void setEventListener(EventListener listener) {
    this.listener = listener;
  }

  /**
   * Calls back at once, unlike the Smaato SDK, which loads asynchronously.
   */
  public void loadAd(String adSpaceId) {
    if (SmaatoSdk.isInitialized()) {
      listener.onAdLoaded(this);
    } else {
      listener.onAdFailedToLoad(this);
    }
  }
}
