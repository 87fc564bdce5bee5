/*
 * Declares a Serializable type with no fields and no methods.
 */
package com.melvetix.android.api.response.location;

import java.io.Serializable;

public class LocationMenuResponse implements Serializable {
}
