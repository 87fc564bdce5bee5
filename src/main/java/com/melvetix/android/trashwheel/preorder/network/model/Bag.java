package com.melvetix.android.trashwheel.preorder.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The user's bag as the API sends it: its id, the dispensary it is for and its lines. As in
 * ReservationNao, the API calls the bag a cart.
 */
public class Bag {
	public long id;
	public DispensaryData dispensaryData;
	@JsonProperty("cartItems")
	public List<BagItem> bagItems;
}
