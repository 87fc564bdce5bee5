/*
 * Joins an Address's locality and admin area with a dash, and returns an empty string for a null
 * address. String concatenation writes a null part as the text "null".
 */
package com.melvetix.android.utils;

import android.location.Address;

public class AddressUtils {

    public static String cityStateSlugFromAddress(Address address) {
        if (address != null) {
            return address.getLocality() + "-" + address.getAdminArea();
        } else {
            return "";
        }
    }

}
