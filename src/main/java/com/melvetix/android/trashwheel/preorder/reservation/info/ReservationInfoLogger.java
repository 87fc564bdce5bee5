/*
 * Sends analytics events for the pickup-information step of the reservation flow. Each public
 * method pairs one fixed event name with the current bag state through PickupSharedExtras.bagEvent
 * and hands the result to the loggingFramework inherited from BaseLogger. Nothing is kept between
 * calls, so the methods can be called in any order.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;

/**
 *  Logs events related specifically to the reservation confirmation screen.
 */
public class ReservationInfoLogger extends BaseLogger {
  // Screen View
  private static final String PAGE_VIEW = "pickupinformation_open";

  // Interaction Events
  private static final String FIRST_NAME_ADDED_EVENT = "pickupinformation_event_firstnameadded";
  private static final String LAST_NAME_ADDED_EVENT = "pickupinformation_event_lastnameadded";
  private static final String PHONE_ADDED_EVENT = "pickupinformation_phoneadded";
  private static final String SAVE_FOR_NEXT_TIME_TOGGLE_ON = "pickupinformation_toggleon_savefornexttime";
  private static final String SAVE_FOR_NEXT_TIME_TOGGLE_OFF = "pickupinformation_toggleoff_savefornexttime";

  // Button Taps
  private static final String CONTINUE_TAP = "pickupinformation_tap_continue";
  private static final String CLOSE_TAP = "pickupinformation_tap_close";

  /**
   * Every log method takes the bag state so the shared extras for the current bag go with the
   * event.
   */
  public void logPageView(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, PAGE_VIEW));
  }

  public void logFirstNameAdded(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, FIRST_NAME_ADDED_EVENT));
  }

  public void logLastNameAdded(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, LAST_NAME_ADDED_EVENT));
  }

  public void logPhoneAdded(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, PHONE_ADDED_EVENT));
  }

  /**
   * A single entry point covers both directions of the checkbox: true logs the "on" event name and
   * false logs the "off" one.
   */
  public void logSaveForNextTimeToggle(MyBagState bagState, boolean isEnabled) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, isEnabled
        ? SAVE_FOR_NEXT_TIME_TOGGLE_ON : SAVE_FOR_NEXT_TIME_TOGGLE_OFF));
  }

  public void logContinueTap(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, CONTINUE_TAP));
  }

  /**
   * Despite the method name, this records the close-tap event name.
   */
  public void logClose(MyBagState bagState) {
    loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, CLOSE_TAP));
  }
}
