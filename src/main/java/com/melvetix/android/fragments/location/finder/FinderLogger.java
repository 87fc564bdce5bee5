/*
 * Records the finder's mobile banner analytics: each method pairs the given location slug with a
 * fixed event name through FinderSharedExtras.dispensarySlugEvent and hands the result to the
 * logging framework inherited from BaseLogger.
 */
package com.melvetix.android.fragments.location.finder;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.vnext.services.analytics.FinderSharedExtras;

public class FinderLogger extends BaseLogger {

    private static final String MOBILE_BANNER_IMPRESSION = "finder_impression_mobilebanner";
    private static final String MOBILE_BANNER_TAP = "finder_tap_mobilebanner";

    public void logBannerImpression(String locationSlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(locationSlug, MOBILE_BANNER_IMPRESSION));
    }

    public void logBannerTap(String locationSlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(locationSlug, MOBILE_BANNER_TAP));
    }
}
