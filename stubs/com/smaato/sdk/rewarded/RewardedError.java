// Stand-in for the Smaato SDK's rewarded show error.
package com.smaato.sdk.rewarded;

public enum RewardedError {
  INTERNAL_ERROR
}
