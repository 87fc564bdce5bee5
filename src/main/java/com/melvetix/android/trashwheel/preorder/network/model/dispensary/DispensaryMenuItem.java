/*
 * Menu item with brand, description, strain and category fields, THC and CBD content with units,
 * and image. It also carries the package variants, a reservable flag and a sort order.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import java.util.List;

public class DispensaryMenuItem {
	public long id;
	public long brandId;
	public String brandName;
	public String name;
	public String description;
	/**
	 * Boxed Double and Integer fields in this class may be null when a value is absent, unlike the
	 * primitive ids.
	 */
	public Double thcContent;
	public String thcUnit;
	public Double cbdContent;
	public String cbdUnit;
	public String imageUrl;
	public String strainCategory;
	public long strainId;
	public String strainKey;
	public String strainName;
	public String category;
	public Double thcPip;
	public Double cbdPip;
	public List<DispensaryMenuItemVariant> variants;
	public boolean isReservable;
	public Integer sortOrder;
}
