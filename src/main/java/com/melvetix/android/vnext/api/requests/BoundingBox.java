/*
 * Holds two required corner coordinates of a rectangular area and formats them as one
 * comma-separated string, giving longitude before latitude for each corner.
 */
package com.melvetix.android.vnext.api.requests;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.vnext.support.utils.AssertUtils;

import java.util.Locale;

public class BoundingBox {

    public final LatLng southWest;
    public final LatLng northEast;

    public BoundingBox(LatLng southWest, LatLng northEast) {
        AssertUtils.nullCheck(southWest, "southWest == null", true);
        AssertUtils.nullCheck(northEast, "northEast == null", true);
        this.southWest = southWest;
        this.northEast = northEast;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the decimal separator a dot in every device locale. Example:
        // southWest (lat 1.5, lng 2.25) and northEast (lat 3, lng 4) give
        // 2.250000,1.500000,4.000000,3.000000.
        return String.format(Locale.ENGLISH, "%f,%f,%f,%f",
                southWest.longitude,
                southWest.latitude,
                northEast.longitude,
                northEast.latitude);
    }
}
