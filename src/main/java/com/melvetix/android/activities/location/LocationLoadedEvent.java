/*
 * Immutable message carrying a loaded location's details, with the single field set once in the
 * constructor.
 */
package com.melvetix.android.activities.location;

import com.melvetix.android.api.response.location.LocationDetailsResponse;

public class LocationLoadedEvent {

    // Public
    public final LocationDetailsResponse location;

    // Lifecycle
    public LocationLoadedEvent( LocationDetailsResponse location ) {
        this.location = location;
    }
}
