/*
 * Turns dispensary menu interactions into analytics events. Each method builds an event for the
 * given dispensary id with one of the name constants through PickupSharedExtras.dispensaryEvent
 * and sends it through the inherited loggingFramework. The toggle methods pick the on or off name
 * from their boolean. The product tap also attaches product details to the event. The @Override
 * methods fulfil DispensaryViewLogger, and the rest are menu-only events.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class DispensaryMenuLogger extends BaseLogger implements DispensaryViewLogger {

  /**
   * These strings are the event names that get reported, so renaming one changes what the
   * analytics side receives.
   */
  private static final String MENU_PAGE_VIEW = "dispensarymenu_open";
  private static final String MENU_SCROLL = "dispensarymenu_scroll";
  private static final String MENU_CLOSE = "dispensarymenu_close";
  private static final String REVIEW_TAP = "dispensarymenu_tap_review";
  private static final String MAP_TAP = "dispensarymenu_tap_map";
  private static final String PHONE_TAP = "dispensarymenu_tap_phone";
  private static final String BAG_TAP = "dispensarymenu_tap_bag";
  private static final String TOGGLE_OFF_FOLLOW = "dispensarymenu_toggleoff_follow";
  private static final String TOGGLE_OFF_PICKUP = "dispensarymenu_toggleoff_pickup";
  private static final String TOGGLE_ON_FOLLOW = "dispensarymenu_toggleon_follow";
  private static final String TOGGLE_ON_PICKUP = "dispensarymenu_toggleon_pickup";
  private static final String PRODUCT_TYPE_FILTER_TAP = "dispensarymenu_tap_producttype";
  private static final String SORT_TAP = "dispensarymenu_tap_sort";
  private static final String PRODUCT_ITEM_TAP = "dispensarymenu_tap_menuitem";

  public void logPageView(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, MENU_PAGE_VIEW));
  }

  public void logMenuScroll(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, MENU_SCROLL));
  }

  public void logClose(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, MENU_CLOSE));
  }

  @Override
  public void logMapTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, MAP_TAP));
  }

  @Override
  public void logReviewTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, REVIEW_TAP));
  }

  @Override
  public void logPhoneTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, PHONE_TAP));
  }

  @Override
  public void logToggleFollow(long dispensaryId, boolean followed) {
    // For example, followed = true logs "dispensarymenu_toggleon_follow", and followed = false
    // logs "dispensarymenu_toggleoff_follow". Both use the same dispensaryId.
    loggingFramework.logEvent(followed
        ? PickupSharedExtras.dispensaryEvent(dispensaryId, TOGGLE_ON_FOLLOW)
        : PickupSharedExtras.dispensaryEvent(dispensaryId, TOGGLE_OFF_FOLLOW));
  }

  /**
   * Works the same way as logToggleFollow, choosing between the pickup on and pickup off names.
   */
  public void logTogglePickup(long dispensaryId, boolean pickupEnabled) {
    loggingFramework.logEvent(pickupEnabled
        ? PickupSharedExtras.dispensaryEvent(dispensaryId, TOGGLE_ON_PICKUP)
        : PickupSharedExtras.dispensaryEvent(dispensaryId, TOGGLE_OFF_PICKUP));
  }

  public void logProductTypeTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, PRODUCT_TYPE_FILTER_TAP));
  }

  public void logSortTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, SORT_TAP));
  }

  public void logProductItemTap(long dispensaryId, Product product) {
    // The base dispensary event is built first, then PickupSharedExtras.addProductInfo adds the
    // product's details to it, and that combined event is what gets logged.
    loggingFramework.logEvent(PickupSharedExtras.addProductInfo(PickupSharedExtras.
        dispensaryEvent(dispensaryId, PRODUCT_ITEM_TAP), product));
  }

  /**
   * Sent by the activity's presenter when the bag menu helper reports it handled a tap.
   */
  public void logBagTap(long dispensaryId) {
    loggingFramework.logEvent(PickupSharedExtras.dispensaryEvent(dispensaryId, BAG_TAP));
  }

}
