package com.melvetix.android.events.finder;

import com.melvetix.android.api.response.location.SearchLocationsResponse;

/**
 * Event pairing a single SearchLocationsResponse with a clearResults flag, both final and set once
 * in the constructor.
 */
public class SearchLocationsResponseEvent {
    public final SearchLocationsResponse result;

    public final boolean clearResults;

    public SearchLocationsResponseEvent(SearchLocationsResponse result, boolean clearResults) {
        this.result = result;
        this.clearResults = clearResults;
    }
}
