// Stand-in for play-services-ads 19.7+ admanager: AdManagerAdView, shown through the served 19.0.1 PublisherAdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Lacks the real view's setAdListener, pause, resume and destroy.
 */
public final class AdManagerAdView extends FrameLayout {
  private final PublisherAdView adView;

  public AdManagerAdView(Context context) {
    super(context);
    adView = new PublisherAdView(context);
    addView(adView);
  }

  public void setAdSizes(AdSize... adSizes) {
    adView.setAdSizes(adSizes);
  }

  public String getAdUnitId() {
    return adView.getAdUnitId();
  }

  public void setAdUnitId(String adUnitId) {
    adView.setAdUnitId(adUnitId);
  }

  public void loadAd(AdManagerAdRequest request) {
    adView.loadAd(request.publisherAdRequest);
  }
}
