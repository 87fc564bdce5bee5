/*
 * Response holding the list of nearby dispensaries under the JSON key locations.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import com.melvetix.android.trashwheel.preorder.network.model.NearbyDispensary;

import java.util.List;

public class NearbyPickupResponse {
	public List<NearbyDispensary> locations;
}
