/*
 * One package option of a menu item, carrying the same size, price and unit fields a BagItem
 * stores.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class DispensaryMenuItemVariant {
	public String name;
	public double packageSize;
	public double packagePrice;
	public String packageUnit;
}
