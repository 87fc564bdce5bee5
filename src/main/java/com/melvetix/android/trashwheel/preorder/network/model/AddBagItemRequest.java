/*
 * Request body that sends a bag item under the JSON key cartItem, together with a forceUpdate
 * flag.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddBagItemRequest {

	@JsonProperty("cartItem")
	public BagItem bagItem;

	public boolean forceUpdate;
}
