/*
 * Builds analytics events for the product-detail screen and sends them through the inherited
 * loggingFramework. Every event starts in the private event helper, which adds the dispensary id,
 * the product, and the model's selected unit and quantity from the given DispensaryState. Quantity
 * taps also add a "quantity" extra, and package taps add details of the tapped unit.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;

import melvetix.android.core.reporting.analytics.LogEvent;

public class ProductDetailLogger extends BaseLogger {

  private static final String PAGE_VIEW = "productdetail_open";
  private static final String ADD_QUANTITY_TAP = "productdetail_tap_addquantity";
  private static final String REMOVE_QUANTITY_TAP = "productdetail_tap_removequantity";
  private static final String ADD_TO_BAG_TAP = "productdetail_tap_addtobag";
  private static final String PACKAGE_TAP = "productdetail_tap_package";

  public void logPageView(DispensaryState dispensaryState) {
    loggingFramework.logEvent(event(dispensaryState, PAGE_VIEW));
  }

  /**
   * currentQuantity is passed in separately, so the event holds both this value and the model's
   * item quantity added by event().
   */
  public void logAddQuantity(DispensaryState dispensaryState, int currentQuantity) {
    logQuantity(dispensaryState, ADD_QUANTITY_TAP, currentQuantity);
  }

  public void logRemoveQuantity(DispensaryState dispensaryState, int currentQuantity) {
    // No event is logged for a removal tap while the quantity is already zero.
    if (currentQuantity != 0) {
      logQuantity(dispensaryState, REMOVE_QUANTITY_TAP, currentQuantity);
    }
  }

  public void logAddToBag(DispensaryState dispensaryState) {
    loggingFramework.logEvent(event(dispensaryState, ADD_TO_BAG_TAP));
  }

  public void logPackageTap(DispensaryState dispensaryState, Unit currentUnit) {
    LogEvent event = event(dispensaryState, PACKAGE_TAP);
    // The tapped unit's details are added after the selected-unit data that event() set.
    PickupSharedExtras.addUnitInfo(event, currentUnit);
    loggingFramework.logEvent(event);
  }

  private void logQuantity(DispensaryState dispensaryState, String action, int currentQuantity) {
    LogEvent event = event(dispensaryState, action)
        .put("quantity", currentQuantity);
    loggingFramework.logEvent(event);
  }

  /**
   * dispensaryState and its dispensary and product detail model must be non-null, or the chained
   * getters throw NullPointerException.
   */
  private LogEvent event(DispensaryState dispensaryState, String action) {
    LogEvent event = PickupSharedExtras.dispensaryEvent(
        dispensaryState.getDispensary().getId(), action);
    PickupSharedExtras.addProductInfo(event, dispensaryState.getProductDetailModel().getProduct());
    PickupSharedExtras.addUnitAndQuantity(event,
        dispensaryState.getProductDetailModel().getSelectedUnit(),
        dispensaryState.getProductDetailModel().getItemQuantity());
    return event;
  }
}
