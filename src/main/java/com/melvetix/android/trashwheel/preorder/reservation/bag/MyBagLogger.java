/*
 * Sends the bag screen's analytics events through the inherited loggingFramework. Page view,
 * continue, login-continue and close events are built from the whole bag state by
 * PickupSharedExtras.bagEvent. Item taps go through logItemTap, which records the dispensary id,
 * bag id, product, unit and a quantity.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;

import melvetix.android.core.reporting.analytics.LogEvent;

public class MyBagLogger extends BaseLogger {
  private static final String PAGE_VIEW = "pickupbag_open";
  private static final String ADD_QUANTITY_TAP = "pickupbag_tap_addquantity";
  private static final String REMOVE_QUANTITY_TAP = "pickupbag_tap_removequantity";
  private static final String DELETE_TAP = "pickup_tap_deleteitem";
  private static final String CONTINUE_TAP = "pickupbag_tap_continue";
  private static final String CONTINUE_LOGIN_TAP = "pickupbag_tap_continue_login";
  private static final String CLOSE_TAP = "pickupbag_tap_close";

  public void logPageView(MyBagState state) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(state, PAGE_VIEW));
  }

  /**
   * quantity is the value after the tap. The presenter passes the row quantity plus 1, so a row at
   * 2 logs 3.
   */
  public void logAddQuantityTap(MyBagState currentState, ProductVariant productVariant, int quantity) {
    logItemTap(currentState, productVariant, quantity, ADD_QUANTITY_TAP);
  }

  /**
   * The presenter passes the row quantity minus 1, so a row at 1 logs 0.
   */
  public void logRemoveQuantityTap(MyBagState currentState, ProductVariant productVariant, int quantity) {
    logItemTap(currentState, productVariant, quantity, REMOVE_QUANTITY_TAP);
  }

  /**
   * Unlike add and remove, this logs the quantity before deletion, read from the variant itself
   * rather than the zero being set.
   */
  public void logDeleteTap(MyBagState currentState, ProductVariant productVariant) {
    logItemTap(currentState, productVariant, productVariant.getQuantity(), DELETE_TAP);
  }

  public void logContinueTap(MyBagState currentState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(currentState, CONTINUE_TAP));
  }

  public void logContinueLoginTap(MyBagState currentState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(currentState, CONTINUE_LOGIN_TAP));
  }

  public void logClose(MyBagState currentState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(currentState, CLOSE_TAP));
  }

  /**
   * currentState must have a dispensary, because its id is read without a check. The bag id goes
   * into the event under the key bag_id.
   */
  private void logItemTap(MyBagState currentState, ProductVariant productVariant, int quantity, String eventAction) {
    LogEvent logEvent = PickupSharedExtras.dispensaryEvent(currentState.getDispensary().getId(), eventAction)
        .put("bag_id", Long.valueOf(currentState.getId()));

    PickupSharedExtras.addProductInfo(logEvent, productVariant.getProduct());
    PickupSharedExtras.addUnitAndQuantity(logEvent, productVariant.getUnit(), quantity);

    loggingFramework.logEvent(logEvent);
  }
}
