/*
 * Menu search result with items, aggregations for filtering, and the keys of aggregations already
 * applied.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import java.util.List;

public class DispensaryMenuResponse {
	public List<DispensaryMenuItem> menuItems;
	public Aggregations aggregations;
	public List<String> appliedAggregationKeys;
}
