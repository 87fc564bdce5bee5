/*
 * Deal posted by a store, with its text, image, store ids, order value and an active range from
 * startDate to endDate.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import org.joda.time.DateTime;

public class DealNao {
	public String dealId;
	public String details;
	public String finePrint;
	public String imageUrl;
	public long order;
	public long storeId;
	public String storeSlug;
	public String strainId;
	public String title;
	public DateTime endDate;
	public DateTime startDate;
}
