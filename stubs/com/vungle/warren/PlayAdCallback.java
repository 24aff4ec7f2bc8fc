// Stand-in for the Vungle SDK's play callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
  void onAdStart(String placementId);

  void onAdClick(String placementId);

  void onAdEnd(String placementId, boolean completed);

  void onError(String placementId, VungleException exception);
}
