/*
 * Base for banners: a FrameLayout carrying the ad id and a max-show count, zero until setMaxShow;
 * each network subclass adds its SDK view and its load.
 */
package com.utility.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Base of the banner ads: a view in the app's layout that holds the network's banner. */
public abstract class AdView extends FrameLayout {
  private final String id;
  private int maxShow = 0;

  public AdView(Context context, String id, int balance) {
    super(context);
    this.id = id;
  }

  public String getID() {
    return id;
  }

  public int getMaxShow() {
    return maxShow;
  }

  public void setMaxShow(int maxShow) {
    this.maxShow = maxShow;
  }

  public abstract void load();
}
