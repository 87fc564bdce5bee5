/*
 * Static, stateless helpers for location data. They look up string and drawable resources by name,
 * turn a coordinate pair and the current location into a distance in miles, and join address
 * fields into display strings. A few small checks on text and lists treat null as empty.
 */
package com.melvetix.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.melvetix.android.R;
import com.melvetix.android.api.response.location.LocationAddress;
import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;

import java.util.List;
import java.util.Locale;

public class FormatUtils {

    public static String getString(Context context, String key, String defaultValue) {
        // getIdentifier returns 0 when no string resource has that name, so the id > 0 test
        // chooses between the resource and defaultValue.
        int id = getResourceByName(context, key, "string");
        return id > 0 ? context.getString(id) : defaultValue;
    }

    public static String getString(Context context, String key) {
        int id = getResourceByName(context, key, "string");
        return id > 0 ? context.getString(id) : null;
    }

    /**
     * A call with exactly one String after the key resolves to the defaultValue overload above,
     * because Java prefers non-varargs matches. To reach this overload, pass a non-String argument
     * or two or more arguments; it returns null for an unknown key.
     */
    public static String getString(Context context, String key, Object... formatArgs) {
        int id = getResourceByName(context, key, "string");
        return id > 0 ? context.getString(id, formatArgs) : null;
    }

    /**
     * Returns the drawable's resource id, or 0 when no drawable has that name.
     */
    public static int getDrawable(Context context, String key) {
        return getResourceByName(context, key, "drawable");
    }

    public static int getResourceByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String formatDistance(Context context, LocationResponse location, Location currentLocation) {
        return formatDistance(context, location.getLatitude(), location.getLongitude(), currentLocation);
    }

    public static String formatDistance(Context context, LocationAddress location, Location currentLocation) {
        return formatDistance(context, location.getLatitude(), location.getLongitude(), currentLocation);
    }

    @SuppressLint("StringFormatMatches")
    public static String formatDistance(Context context, Double locationLatitude, Double locationLongitude, Location currentLocation) {
        // distance stays null when there is no current location, and the method then returns an
        // empty string rather than null.
        Float distance = null;

        if (currentLocation != null) {
            Location loc = new Location("dummyprovider");
            // setLatitude and setLongitude take primitive doubles, so a null Double coordinate
            // throws NullPointerException on unboxing.
            loc.setLatitude(locationLatitude);
            loc.setLongitude(locationLongitude);

            // meters to miles
            distance = currentLocation.distanceTo(loc) * 0.000621371F;
        }

        // distanceTo measures in meters; for example, 1609 m times 0.000621371 is about 1.0, which
        // is passed as a Float format argument.
        return distance == null ? "" : context.getString(R.string.location_item_distance, distance);
    }

    /**
     * Uses the same distance computation as formatDistance but returns plain one-decimal miles,
     * for example 2.46 becomes "2.5". It returns null without a current location.
     */
    public static String getDistanceMiles(Double locationLatitude, Double locationLongitude, Location currentLocation) {
        String distance = null;

        Float distanceMiles = null;

        if (currentLocation != null) {
            Location loc = new Location("dummyprovider");
            loc.setLatitude(locationLatitude);
            loc.setLongitude(locationLongitude);

            // meters to miles
            distanceMiles = currentLocation.distanceTo(loc) * 0.000621371F;
        }

        if (distanceMiles != null) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale is.
            distance = String.format(Locale.US, "%.1f", distanceMiles);
        }

        return distance;
    }

    /**
     * Joins the non-empty fields on one line as address1 address2 city, state zip. A missing
     * address1 leaves a leading space before address2.
     */
    public static String formatAddress(LocationDetailsResponse details) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(details.getAddress1()))
            builder.append(details.getAddress1());
        if (!TextUtils.isEmpty(details.getAddress2())) {
            builder.append(" ");
            builder.append(details.getAddress2());
        }
        if (!TextUtils.isEmpty(details.getCity())) {
            builder.append(" ");
            builder.append(details.getCity());
        }
        if (!TextUtils.isEmpty(details.getState())) {
            builder.append(", ");
            builder.append(details.getState());
        }
        if (!TextUtils.isEmpty(details.getZip())) {
            builder.append(" ");
            builder.append(details.getZip());
        }
        return builder.toString();
    }

    /**
     * Keeps the same field order as the overload above, but the city begins a new line, giving
     * line1 line2 and then city, state zip below it.
     */
    public static String formatAddress(LocationAddress details) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(details.getLine1())) {
            builder.append(details.getLine1());
        }
        if (!TextUtils.isEmpty(details.getLine2())) {
            builder.append(" ");
            builder.append(details.getLine2());
        }
        if (!TextUtils.isEmpty(details.getCity())) {
            builder.append("\n");
            builder.append(details.getCity());
        }
        if (!TextUtils.isEmpty(details.getState())) {
            builder.append(", ");
            builder.append(details.getState());
        }
        if (!TextUtils.isEmpty(details.getZip())) {
            builder.append(" ");
            builder.append(details.getZip());
        }
        return builder.toString();
    }

    /**
     * Tests fields with StringUtils.isNotBlank instead of TextUtils.isEmpty and uses commas
     * between parts, as in address1, address2, city, state zip.
     */
    public static String formatAddress(Dispensary details) {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotBlank(details.getAddress1())) {
            builder.append(details.getAddress1());
        }
        if (StringUtils.isNotBlank(details.getAddress2())) {
            builder.append(", ");
            builder.append(details.getAddress2());
        }
        if (StringUtils.isNotBlank(details.getCity())) {
            builder.append(", ");
            builder.append(details.getCity());
        }
        if (StringUtils.isNotBlank(details.getState())) {
            builder.append(", ");
            builder.append(details.getState());
        }
        if (StringUtils.isNotBlank(details.getZip())) {
            builder.append(" ");
            builder.append(details.getZip());
        }
        return builder.toString();
    }

    /**
     * Puts each present address field on its own line, then city, state zip on the last line, so
     * both address fields give three lines.
     */
    public static String formatExtendedAddress(LocationDetailsResponse details) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(details.getAddress1())) {
            builder.append(details.getAddress1());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(details.getAddress2())) {
            builder.append(details.getAddress2());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(details.getCity())) {
            builder.append(details.getCity());
        }
        if (!TextUtils.isEmpty(details.getState())) {
            builder.append(", ");
            builder.append(details.getState());
        }
        if (!TextUtils.isEmpty(details.getZip())) {
            builder.append(" ");
            builder.append(details.getZip());
        }
        return builder.toString();
    }

    /**
     * Returns the first candidate that is neither null nor empty; for example, coalesce(null, "",
     * "a") gives "a". It returns null when none qualifies, including when no arguments are passed.
     */
    public static String coalesce(String ... textCandidates) {
        for (String text : textCandidates) {
            if (!TextUtils.isEmpty(text))
                return text;
        }
        return null;
    }

    public static boolean notEmpty(List list) {
        // Null-safe: a null list counts as empty.
        return list != null && list.size() > 0;
    }

    public static double truncateLocation(double old_coord) {
        // truncate toward zero to three decimal places
        if (old_coord > 0) {
            // For example, 39.73919 becomes 39.739 and -104.99049 becomes -104.990. Zero takes the
            // ceil branch and stays 0, and results are binary doubles that may not be exact
            // decimals.
            old_coord = Math.floor(old_coord * 1000) / 1000;
        } else {
            old_coord = Math.ceil(old_coord * 1000) / 1000;
        }
        return old_coord;
    }
}
