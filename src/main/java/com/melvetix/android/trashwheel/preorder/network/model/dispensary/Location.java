/*
 * Geographic point with latitude lat and longitude lon as doubles.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class Location {
	public double lat;
	public double lon;
}
