/*
 * Dispensary summary with contact details, address, tags, weekly schedule and map marker
 * locations. coverPhotoUrl is the only field annotated @Nullable, so check it before use.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.preorder.network.model.dispensary.MapMarkerLocation;

import java.util.List;

public class DispensaryData {
	public long id;
	public String slug;
	public String name;
	public String phone;
	public String logoUrl;
	public String address1;
	public String address2;
	public String city;
	public String state;
	public String country;
	public String zip;
	public List<String> tags;
	public Schedule schedule;
	public List<MapMarkerLocation> mapMarkerLocations;

	@Nullable
	public String coverPhotoUrl;
}
