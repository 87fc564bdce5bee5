/*
 * Builds analytics LogEvent objects and fills them with fields about a dispensary, a bag, a
 * product and a package unit. Each add method writes into the event it is given and returns that
 * same event, so calls can be chained onto one event. bagEvent creates an event and delegates to
 * addBagInfo. The key constants keep field names the same across every event built here.
 */
package com.melvetix.android.trashwheel.preorder.logging;

import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainInfo;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;

import melvetix.android.core.reporting.analytics.LogEvent;

public class PickupSharedExtras {
	public static final String DISPENSARY_ID = "dispensary_id";
	public static final String RESERVATION_ID = "reservation_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String PRODUCT_NAME = "product_name";
	public static final String PRODUCT_THC = "thc";
	public static final String PRODUCT_CBD = "cbd";
	public static final String PRODUCT_STRAIN = "strain";
	public static final String PRODUCT_STRAIN_ID = "strain_id";
	public static final String PRODUCT_PACKAGE_UNIT = "package_unit";
	public static final String PRODUCT_PACKAGE_PRICE = "package_price";
	public static final String PRODUCT_PACKAGE_SIZE = "package_size";
	public static final String PRODUCT_QUANTITY = "quantity";
	public static final String BAG_ID = "bag_id";
	public static final String BAG_ITEM_QUANTITY = "bag_item_quantity";
	public static final String BAG_SUBTOTAL = "bag_subtotal";

	public static LogEvent dispensaryEvent(long dispensaryId, String event) {
		return LogEvent.Companion.create(event)
				.put(DISPENSARY_ID, dispensaryId);
	}

	public static LogEvent bagEvent(MyBagState myBagState, String event) {
		LogEvent logEvent = LogEvent.Companion.create(event);
		addBagInfo(logEvent, myBagState);
		return logEvent;
	}

	/**
	 * THC and CBD are added only when non-null. Strain name and id are added only when the strain
	 * is not StrainInfo.NONE. A product with no strain therefore omits both keys instead of
	 * logging empty values.
	 */
	public static LogEvent addProductInfo(LogEvent logEvent, Product product) {
		logEvent.put(PRODUCT_ID, product.getId())
				.put(PRODUCT_NAME, product.getName());
		if (product.getTHCContent() != null) {
			logEvent.put(PRODUCT_THC, product.getTHCContent());
		}
		if (product.getCBDContent() != null) {
			logEvent.put(PRODUCT_CBD, product.getCBDContent());
		}
		if (product.getStrainInfo() != StrainInfo.NONE) {
			logEvent.put(PRODUCT_STRAIN, product.getStrainInfo().getName())
					.put(PRODUCT_STRAIN_ID, product.getStrainInfo().getId());
		}
		return logEvent;
	}

	/**
	 * Unit fields are written first through addUnitInfo, then the count goes under the "quantity"
	 * key on the same event.
	 */
	public static LogEvent addUnitAndQuantity(LogEvent logEvent, Unit unit, int qualtity) {
		addUnitInfo(logEvent, unit).put(PRODUCT_QUANTITY, qualtity);
		return logEvent;
	}

	public static LogEvent addUnitInfo(LogEvent logEvent, Unit unit) {
		// The package_unit key takes unit.getSize(), while package_size takes getPackageSize().
		// Keep this pairing if the Unit getters change, since it mirrors how BagApiClient fills
		// BagItem.packageUnit and packageSize.
		logEvent.put(PRODUCT_PACKAGE_UNIT, unit.getSize())
				.put(PRODUCT_PACKAGE_PRICE, unit.getPrice())
				.put(PRODUCT_PACKAGE_SIZE, unit.getPackageSize());
		return logEvent;
	}

	public static LogEvent addBagInfo(LogEvent logEvent, MyBagState bag) {
		// The dispensary id is read from the bag's dispensary. Bag events therefore share the
		// dispensary_id key with dispensaryEvent, so both kinds of event can be grouped by
		// dispensary.
		logEvent.put(DISPENSARY_ID, bag.getDispensary().getId())
				.put(BAG_ID, bag.getId())
				.put(BAG_ITEM_QUANTITY, bag.getTotalQuantity())
				.put(BAG_SUBTOTAL, bag.getSubtotal());
		return logEvent;
	}
}
