/*
 * Event pairing a list of location search results with a clearResults flag. Both fields are final
 * and set once by the constructor, though the list itself stays mutable.
 */
package com.melvetix.android.events.finder;

import com.melvetix.android.api.response.location.LocationSearchResponse;

import java.util.ArrayList;

public class BoundingBoxFilteredLocationsEvent {
    public final ArrayList<LocationSearchResponse> result;

    public final boolean clearResults;

    public BoundingBoxFilteredLocationsEvent(ArrayList<LocationSearchResponse> result, boolean clearResults) {
        this.result = result;
        this.clearResults = clearResults;
    }
}
