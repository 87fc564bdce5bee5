/*
 * Records dispensary-page events, each keyed by the dispensary slug read through
 * Analyzable.Dispensary or Analyzable.Deal. Most events name that parameter dispensary_slug, but
 * trackFollow and trackReviewSaved name it slug instead. trackFollow also sends a fixed type of
 * location and the follow state as text.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class DispensaryEvents extends BaseEvents {

    private static final String LOCATION_INFO_TAB = "Info Tab";
    private static final String LOCATION_MENU_TAB = "Menu Tab";
    private static final String LOCATION_REVIEWS_TAB = "Reviews Tab";

    /**
     * Package-private, so only code in this package, such as MelvetixAnalytics, creates it.
     */
    DispensaryEvents(FirebaseAnalytics firebase) {
        super(firebase, "dispensary_");
    }

    /**
     * following=true sends isFollowing as the text true, and false sends false.
     */
    public void trackFollow(Analyzable.Dispensary dispensary, boolean following) {
        logEvent("myAccount_follow", new Bundler()
            .with("slug", dispensary.getDispensarySlug())
            .with("type", "location")
            .with("isFollowing", following ? "true" : "false"));
    }

    /**
     * The tab value is the DispensaryTab's analytics name, so the INFO tab sends tab=landing along
     * with the dispensary slug.
     */
    public void trackTabChanged(Analyzable.Dispensary dispensary, Analyzable.DispensaryTab analytics) {
        logEvent("dispensary_kpi", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug())
            .with("tab", analytics.getAnalyticsName()));
    }

    public void trackEmail(Analyzable.Dispensary dispensary) {
        logEvent("email", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackCall(Analyzable.Dispensary dispensary) {
        logEvent("call", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackDirections(Analyzable.Dispensary dispensary) {
        logEvent("directions", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    /**
     * A deal supplies both slugs itself, so no separate Dispensary argument is needed.
     */
    public void trackViewDeal(Analyzable.Deal deal) {
        logEvent("view_deal", new Bundler()
            .with("dispensary_slug", deal.getDispensarySlug())
            .with("deal_slug", deal.getDealSlug()));
    }

    public void trackViewAllDeals(Analyzable.Dispensary dispensary) {
        logEvent("view_all_deals", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackViewAllUpdates(Analyzable.Dispensary dispensary) {
        logEvent("view_all_updates", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackReviewStarted(Analyzable.Dispensary dispensary) {
        logEvent("review_start", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    /**
     * Uses the key slug, not the dispensary_slug that trackReviewStarted uses, so the start and
     * save events carry the slug under different keys.
     */
    public void trackReviewSaved(Analyzable.Dispensary dispensary) {
        logEvent("review_save", new Bundler()
            .with("slug", dispensary.getDispensarySlug()));
    }

}
