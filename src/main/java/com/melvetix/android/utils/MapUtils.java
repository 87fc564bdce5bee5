package com.melvetix.android.utils;

import java.util.Locale;

/** Helpers for the finder map's search area. */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * A bounding box ("west,south,east,north", as LocationUtils.buildBoundingBox writes it) with each coordinate cut
     * to three decimals (about a hundred metres), so that small moves of the map ask for the same area. A box that is
     * not four numbers is handed back as it is.
     */
    public static String simplifyBoundingBox(String boundingBox) {
        if (boundingBox == null) {
            return null;
        }
        String[] parts = boundingBox.split(",");
        if (parts.length != 4) {
            return boundingBox;
        }
        StringBuilder simplified = new StringBuilder();
        try {
            for (String part : parts) {
                if (simplified.length() > 0) {
                    simplified.append(',');
                }
                simplified.append(String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(part.trim())));
            }
        } catch (NumberFormatException e) {
            return boundingBox;
        }
        return simplified.toString();
    }
}
