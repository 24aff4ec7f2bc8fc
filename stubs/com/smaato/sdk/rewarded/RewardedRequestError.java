// Stand-in for the Smaato SDK's rewarded load failure.
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
  private final String adSpaceId;

  public RewardedRequestError(String adSpaceId) {
    this.adSpaceId = adSpaceId;
  }

  public String getAdSpaceId() {
    return adSpaceId;
  }
}
