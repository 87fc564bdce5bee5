package com.melvetix.android.services;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Converts the app's locations and coordinates into Android and Play services types; null input gives null.
 */
public class LatLngUtils {

    public static Location convertToAndroidLocation(melvetix.android.core.model.location.Location location) {
        if (location == null) return null;

        // Only latitude and longitude are copied, under an empty provider name.
        Location out = new Location("");
        out.setLatitude(location.getLatLng().getLatitude());
        out.setLongitude(location.getLatLng().getLongitude());
        return out;
    }

    public static LatLng convertToAndroidLatLng(melvetix.mobile.models.Coordinate location) {
        if (location == null) return null;

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

}
