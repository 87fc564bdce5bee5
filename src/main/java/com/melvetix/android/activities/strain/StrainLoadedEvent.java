/*
 * Immutable event wrapping a loaded StrainDetailsResponse so that subscribers can receive the
 * strain's details once they arrive.
 */
package com.melvetix.android.activities.strain;

import com.melvetix.android.api.response.strain.StrainDetailsResponse;

public class StrainLoadedEvent {
    public final StrainDetailsResponse strain;
    public StrainLoadedEvent(final StrainDetailsResponse strainDetailsResponse) {
        strain = strainDetailsResponse;
    }
}
