// Stand-in for the Smaato SDK's interstitial load failure.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
  private final String adSpaceId;

  public InterstitialRequestError(String adSpaceId) {
    this.adSpaceId = adSpaceId;
  }

  public String getAdSpaceId() {
    return adSpaceId;
  }
}
