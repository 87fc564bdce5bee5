// Stand-in for play-services-ads 19.7+ admanager: AdManagerAdRequest, carrying a served 19.0.1 PublisherAdRequest.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public final class AdManagerAdRequest {
  final PublisherAdRequest publisherAdRequest;

  private AdManagerAdRequest(PublisherAdRequest publisherAdRequest) {
    this.publisherAdRequest = publisherAdRequest;
  }

  public static final class Builder {
    private final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

    /**
     * Builds only empty requests, unlike the real Builder, which also adds custom targeting.
     */
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(builder.build());
    }
  }
}
