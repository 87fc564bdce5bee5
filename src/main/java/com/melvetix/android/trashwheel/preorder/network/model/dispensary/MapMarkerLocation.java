/*
 * Labelled, indexed map marker with coordinates, city, state and country.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class MapMarkerLocation{
	public String label;
	public long index;
	public Location location;
	public String city;
	public String state;
	public String country;
}
