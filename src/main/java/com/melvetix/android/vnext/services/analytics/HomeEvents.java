/*
 * Records home-screen impressions and clicks for featured dispensaries, nearby listings, the map
 * and deals, mostly as impression and click pairs with matching event names. Dispensary events
 * carry dispensary_slug, and deal events carry both the deal's dispensary slug and its own slug.
 * Map events carry a location label, which callers give either as an Analyzable.Location or as
 * ready-made text.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class HomeEvents extends BaseEvents {

    public HomeEvents(FirebaseAnalytics firebase) {
        super(firebase, "home_");
    }

    public void trackFeatureImpression(Analyzable.Dispensary dispensary) {
        logEvent("mobile_feature_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackFeatureClick(Analyzable.Dispensary dispensary) {
        logEvent("mobile_feature_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackNearYouImpression(Analyzable.Dispensary dispensary) {
        logEvent("featured_near_you_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackNearYouClick(Analyzable.Dispensary dispensary) {
        logEvent("featured_near_you_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    /**
     * The plat variants mirror the near-you pair, with _plat_ in the event name and the same slug
     * parameter.
     */
    public void trackNearYouPlatImpression(Analyzable.Dispensary dispensary) {
        logEvent("featured_near_you_plat_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackNearYouPlatClick(Analyzable.Dispensary dispensary) {
        logEvent("featured_near_you_plat_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    /**
     * Sends only the event name, with no dispensary slug.
     */
    public void trackNearYouSeeAll() {
        logEvent("featured_near_you_see_all");
    }

    /**
     * Builds the label as city, comma, space, state, e.g. getCity Portland and
     * getStateAbbreviation OR give "Portland, OR". Java string joining writes a null part as the
     * text null.
     */
    public void trackMapImpression(Analyzable.Location location) {
        logEvent("map_impression", new Bundler()
            .with("location", location.getCity() + ", " + location.getStateAbbreviation()));
    }

    /**
     * Takes the label as given, for callers without a Location, and logs it under the same event
     * name and key as the Location overload.
     */
    public void trackMapImpression(String label) {
        logEvent("map_impression", new Bundler()
            .with("location", label));
    }

    public void trackMapClick(Analyzable.Location location) {
        logEvent("map_click", new Bundler()
            .with("location", location.getCity() + ", " + location.getStateAbbreviation()));
    }

    public void trackMapClick(String label) {
        logEvent("map_click", new Bundler()
            .with("location", label));
    }

    public void trackDealImpression(Analyzable.Deal deal) {
        logEvent("deal_impression", new Bundler()
            .with("dispensary_slug", deal.getDispensarySlug())
            .with("deal_slug", deal.getDealSlug()));
    }

    public void trackDealClick(Analyzable.Deal deal) {
        logEvent("deal_click", new Bundler()
            .with("dispensary_slug", deal.getDispensarySlug())
            .with("deal_slug", deal.getDealSlug()));
    }

    /**
     * Same payload as trackDealImpression under a different event name, so the two events differ
     * only by name.
     */
    public void trackDealDispensaryImpression(Analyzable.Deal deal) {
        logEvent("deal_dispensary_impression", new Bundler()
            .with("dispensary_slug", deal.getDispensarySlug())
            .with("deal_slug", deal.getDealSlug()));
    }

    public void trackDealDispensaryClick(Analyzable.Deal dealExtra) {
        logEvent("deal_dispensary_click", new Bundler()
            .with("dispensary_slug", dealExtra.getDispensarySlug())
            .with("deal_slug", dealExtra.getDealSlug()));
    }

    public void trackSeeAllDealsImpression() {
        logEvent("see_all_deals_impression");
    }

    public void trackSeeAllDealsClick() {
        logEvent("see_all_deals_click");
    }

}
