/*
 * Response envelope with a bag in data and any server errors in errors.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import java.util.List;

public class BagResponse {
	public Bag data;
	public List<ApiError> errors;
}
