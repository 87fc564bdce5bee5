/*
 * Bag entry holding the menu item id, the quantity, the chosen package size, price and unit, and
 * the nested menu item data.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuItem;

import org.joda.time.DateTime;

public class BagItem {
	public long id;
	public long menuItemId;
	public int quantity;
	public double packageSize;
	public double packagePrice;
	public String packageUnit;
	public DateTime createdAt;
	public DispensaryMenuItem menuItemData;
}
