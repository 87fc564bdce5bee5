/*
 * Records finder-screen events: banner and list impressions and clicks, each carrying the
 * dispensary slug, plus tab switches and loading more of the list. Impressions and clicks come in
 * pairs with matching names, and list entries have separate plat and regular variants. Callers
 * pick the method that matches how the dispensary was shown.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class FinderEvents extends BaseEvents {

    public FinderEvents(FirebaseAnalytics firebase) {
        super(firebase, "finder_");
    }

    /**
     * Banner events use mobile_banner_ names, while list events below use list_ names.
     */
    public void trackBannerImpression(Analyzable.Dispensary dispensary) {
        logEvent("mobile_banner_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackBannerClick(Analyzable.Dispensary dispensary) {
        logEvent("mobile_banner_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    /**
     * tab carries the FinderTab's analytics name, e.g. DISPENSARY_LIST sends dispensary_list.
     */
    public void trackTabClick(Analyzable.FinderTab finderTab) {
        logEvent("tab", new Bundler()
            .with("tab", finderTab.getAnalyticsName()));
    }

    /**
     * Sends only the event name, with no parameters.
     */
    public void trackListLoadMore() {
        logEvent("list_load_more");
    }

    public void trackListDispensaryPlatImpression(Analyzable.Dispensary dispensary) {
        logEvent("list_dispensary_plat_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackListDispensaryPlatClick(Analyzable.Dispensary dispensary) {
        logEvent("list_dispensary_plat_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackListDispensaryImpression(Analyzable.Dispensary dispensary) {
        logEvent("list_dispensary_impression", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

    public void trackListDispensaryClick(Analyzable.Dispensary dispensary) {
        logEvent("list_dispensary_click", new Bundler()
            .with("dispensary_slug", dispensary.getDispensarySlug()));
    }

}
