/*
 * Records strain-exploration actions: searches with their query text, taps on the newest, popular
 * and a_to_z sort choices, curated-list taps with the list name, and strain taps with the strain's
 * slug, each under a short event name.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class ExploreEvents extends BaseEvents {

    public ExploreEvents(FirebaseAnalytics firebase) {
        super(firebase, "explore_strain_");
    }

    public void trackSearch(String query) {
        logEvent("search", new Bundler().with("query", query));
    }

    public void trackNewestClick() {
        logEvent("newest");
    }

    public void trackPopularClick() {
        logEvent("popular");
    }

    public void trackAlphabeticalClick() {
        logEvent("a_to_z");
    }

    public void trackCuratedListClick(String name) {
        logEvent("curated_list", new Bundler().with("list_name", name));
    }

    public void trackStrainClick(Analyzable.Strain strain) {
        logEvent("click", new Bundler().with("strain_slug", strain.getStrainSlug()));
    }

}
