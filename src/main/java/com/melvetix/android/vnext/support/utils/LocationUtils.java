package com.melvetix.android.vnext.support.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Place names, distances and the bounding box strings ("lng,lat,lng,lat", as BoundingBox writes
 * them) of the finder screens.
 */
public final class LocationUtils {

    private static final double METERS_PER_MILE = 1609.344;

    private LocationUtils() {
    }

    /** Miles between the two points, or NaN when either is missing. */
    public static double distanceInMiles(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return Double.NaN;
        }
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0] / METERS_PER_MILE;
    }

    /** "City, ST" of the point from the geocoder, or null when it knows none. */
    public static String cityStateFromLocation(Context context, LatLng latLng) {
        Address address = addressOf(context, latLng);
        if (address == null || address.getLocality() == null) {
            return null;
        }
        return address.getAdminArea() == null
                ? address.getLocality()
                : address.getLocality() + ", " + address.getAdminArea();
    }

    /** The postal code of the point from the geocoder, or null when it knows none. */
    public static String zipCodeFromLocation(Context context, LatLng latLng) {
        Address address = addressOf(context, latLng);
        return address == null ? null : address.getPostalCode();
    }

    public static String buildBoundingBox(LatLng first, LatLng second) {
        return String.format(Locale.ENGLISH, "%f,%f,%f,%f",
                first.longitude, first.latitude, second.longitude, second.latitude);
    }

    /** The bounds that a string of buildBoundingBox covers, or null for none or a malformed one. */
    public static LatLngBounds deconstructStringBounds(String boundingBox) {
        if (boundingBox == null) {
            return null;
        }
        String[] parts = boundingBox.split(",");
        if (parts.length != 4) {
            return null;
        }
        try {
            return LatLngBounds.builder()
                    .include(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])))
                    .include(new LatLng(Double.parseDouble(parts[3]), Double.parseDouble(parts[2])))
                    .build();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Address addressOf(Context context, LatLng latLng) {
        if (latLng == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latLng.latitude, latLng.longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            Timber.w(e, "No address for %s", latLng);
            return null;
        }
    }
}
