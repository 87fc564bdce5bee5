/*
 * Declares a Serializable type with no fields and no methods.
 */
package com.melvetix.android.api.response.places;

import java.io.Serializable;

public class PlaceSearchResponse implements Serializable {
}
