/*
 * Sends analytics events for the reservation summary screen. The page-view, close, reserve-tap and
 * failure events are built from the bag state by PickupSharedExtras.bagEvent. The success event is
 * built from the reservation's dispensary id instead, with bag and reservation details attached.
 * Every event goes to loggingFramework, which comes from BaseLogger.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import melvetix.android.core.reporting.analytics.LogEvent;

public class ReservationSummaryLogger extends BaseLogger {

    /**
     * Event names, each sent by one of the log methods below.
     */
    private static final String PAGE_VIEW = "completereservation_open";
    private static final String CLOSE_TAP = "completereservation_close";
    private static final String RESERVE_FOR_PICKUP_TAP = "completereservation_tap_reserveforpickup";
    private static final String RESERVATION_SUCCESSFUL_EVENT = "completereservation_event_successful";
    private static final String RESERVATION_FAILED_EVENT = "completereservation_event_failed";
    /**
     * Key under which the failure message is attached; it is not an event name.
     */
    private static final String RESERVATION_FAILED_MSG = "reservation_failed_msg";

    public void logPageView(MyBagState bagState) {
        loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, PAGE_VIEW));
    }

    public void logClose(MyBagState bagState) {
        loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, CLOSE_TAP));
    }

    public void logReserveForPickupTap(MyBagState bagState) {
        loggingFramework.logEvent(PickupSharedExtras.bagEvent(bagState, RESERVE_FOR_PICKUP_TAP));
    }

    public void logReservationSuccessful(Reservation reservationInfo) {
        // Success is logged from the reservation rather than from a bag state. It adds the bag id,
        // item quantity, subtotal and reservation id as extra fields.
        LogEvent successEvent = PickupSharedExtras.dispensaryEvent(reservationInfo.getDispensary().getId(), RESERVATION_SUCCESSFUL_EVENT)
                .put("bag_id", reservationInfo.getBagId())
                .put("bag_item_quantity", reservationInfo.getItemQuantity())
                .put("bag_subtotal", reservationInfo.getSubtotal())
                .put("reservation_id", reservationInfo.getId());
        loggingFramework.logEvent(successEvent);
    }

    public void logReservationFailed(MyBagState bagState, String reservationFailMsg) {
        // The failure message is sent as given, added to the bag event under the
        // RESERVATION_FAILED_MSG key.
        LogEvent failEvent = PickupSharedExtras.bagEvent(bagState, RESERVATION_FAILED_EVENT)
                .put(RESERVATION_FAILED_MSG, reservationFailMsg);
        loggingFramework.logEvent(failEvent);
    }
}
