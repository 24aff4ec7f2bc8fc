// Stand-in for the Smaato SDK's interstitial show error.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
  INTERNAL_ERROR
}
