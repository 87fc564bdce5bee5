/*
 * Sends analytics events for the Finder home screen through the inherited loggingFramework. Each
 * method logs one fixed event name. Methods without arguments build a plain LogEvent, while
 * methods that take a dispensary slug use FinderSharedExtras.dispensarySlugEvent to attach the
 * slug. The class keeps no state beyond its name constants.
 */
package com.melvetix.android.vnext.fragments;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.vnext.services.analytics.FinderSharedExtras;

import melvetix.android.core.reporting.analytics.LogEvent;

public class FinderHomeLogger extends BaseLogger {

    /**
     * These strings are sent as the event names exactly as written. Renaming one changes what the
     * analytics side receives.
     */
    private final static String BAG_TAP = "header_tap_bag";
    private static final String SEARCH_TAP = "header_tap_search";
    private static final String LOCATION_TAP = "header_tap_location";
    private static final String DISPENSARIES_NEAR_YOU_TAP = "home_tap_dispensaries_near_you_see_all";
    private static final String DEALS_NEAR_YOU_TAP = "home_tap_deals_near_you_see_all";
    private static final String DISPENSARIES_TAP = "home_tap_dispensaries";
    private static final String DELIVERIES_TAP = "home_tap_deliveries";
    /**
     * Used only by the slug-taking methods below, which pair the event name with a dispensary.
     */
    private static final String MOBILE_FEATURE_IMPRESSION = "home_impression_mobilefeature";
    private static final String MOBILE_FEATURE_TAP = "home_tap_mobilefeature";
    private static final String FEATURED_NEAR_YOU_TAP = "home_tap_featured_near_you_see_all";
    private static final String FEATURED_NEAR_YOU_DISPENSARY_TAP = "home_tap_featurednearyou";
    private static final String FEATURED_NEAR_YOU_DISPENSARY_IMPRESSION = "home_impression_featurednearyou";
    private static final String PICKUPS_TAP = "menu_tap_reservations";
    private static final String FINDER_SCROLL = "home_scroll_below_fold";

    /**
     * FinderHomeFragment calls this only when the bag helper has handled the menu item.
     */
    public void logBagTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(BAG_TAP));
    }

    public void logSearchTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(SEARCH_TAP));
    }

    public void logLocationTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(LOCATION_TAP));
    }

    /**
     * Called only when the selected tab actually changes to dispensary, not on repeated taps.
     */
    public void logDispensaryTabTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(DISPENSARIES_TAP));
    }

    public void logDeliveriesTabTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(DELIVERIES_TAP));
    }

    public void logFeaturedNearYouTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(FEATURED_NEAR_YOU_TAP));
    }

    public void logDispensariesNearYouTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(DISPENSARIES_NEAR_YOU_TAP));
    }

    public void logDealsNearYouTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(DEALS_NEAR_YOU_TAP));
    }

    public void logPickupsTap() {
        loggingFramework.logEvent(LogEvent.Companion.create(PICKUPS_TAP));
    }

    /**
     * FinderHomeFragment hands this method to the TriggerCallbackOnScroll listener on its list.
     */
    public void logScroll() {
        loggingFramework.logEvent(LogEvent.Companion.create(FINDER_SCROLL));
    }

    /**
     * The slug is passed unchanged to FinderSharedExtras.dispensarySlugEvent, which decides how it
     * is attached to the event.
     */
    public void logFeatureImpression(String dispensarySlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(dispensarySlug, MOBILE_FEATURE_IMPRESSION));
    }

    public void logFeatureTap(String dispensarySlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(dispensarySlug, MOBILE_FEATURE_TAP));
    }

    /**
     * Uses the same slug pairing as the feature events, under the featured-near-you event name.
     */
    public void logFeaturedNearYouDispensaryImpression(String dispensarySlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(dispensarySlug, FEATURED_NEAR_YOU_DISPENSARY_IMPRESSION));
    }

    public void logFeaturedNearYouDispensaryTap(String dispensarySlug) {
        loggingFramework.logEvent(FinderSharedExtras.dispensarySlugEvent(dispensarySlug, FEATURED_NEAR_YOU_DISPENSARY_TAP));
    }
}
