/*
 * Postal address of a dispensary plus its primary coordinates as a Location.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class LocationInfo {
	public String address1;
	public String address2;
	public String city;
	public String state;
	public String country;
	public String zip;
	public Location primaryLocation;
}
