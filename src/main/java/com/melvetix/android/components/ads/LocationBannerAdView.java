package com.melvetix.android.components.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.melvetix.android.vnext.api.models.LocationType;

/**
 * Stand-in for the oldest finder's banner ad for a location type (ads are a service that is not rebuilt here): a
 * plain view that shows nothing; fetching an ad fetches nothing.
 */
public class LocationBannerAdView extends BannerView {

    public LocationBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fetchAd(LocationType type) {
    }
}
