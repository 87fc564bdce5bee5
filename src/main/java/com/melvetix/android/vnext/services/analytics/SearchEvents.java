/*
 * Records search-screen tab switches, sending the SearchTab's analytics name (e.g. ALL as all),
 * and submitted queries with their raw query text.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class SearchEvents extends BaseEvents {

    public SearchEvents(FirebaseAnalytics firebase) {
        super(firebase, "search_");
    }

    public void trackTabClick(Analyzable.SearchTab tab) {
        logEvent("tab", new Bundler().with("tab", tab.getAnalyticsName()));
    }

    public void trackQuerySubmit(String query) {
        logEvent("submit", new Bundler().with("query", query));
    }

}
