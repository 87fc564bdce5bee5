/*
 * Sends analytics events for the four dispensary taps on the reservation screen. Each event name
 * is pageName plus a suffix: with the presenter's "pickup" page name, a call tap logs
 * "pickup_tap_call". Every event is built by PickupSharedExtras with the reservation's dispensary
 * id and gets a "reservation_id" entry.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import melvetix.android.core.reporting.analytics.LogEvent;

public class ReservationDetailLogger extends BaseLogger {

    private static final String BACK_TO_MENU_TAP = "_tap_backtomenu";
    private static final String REVIEW_DISPENSARY_TAP = "_tap_reviewdispensary";
    private static final String CALL_TAP = "_tap_call";
    private static final String DIRECTIONS_TAP = "_tap_directions";

    /**
     * Fixed at construction and used as the prefix of every event name.
     */
    private String pageName;

    public ReservationDetailLogger(String pageName) {
        this.pageName = pageName;
    }

    public void logDirectionsTap(Reservation reservation) {
        loggingFramework.logEvent(event(reservation, pageName + DIRECTIONS_TAP));
    }

    public void logCallTap(Reservation reservation) {
        loggingFramework.logEvent(event(reservation, pageName + CALL_TAP));
    }

    public void logReviewDispensaryTap(Reservation reservation) {
        loggingFramework.logEvent(event(reservation, pageName + REVIEW_DISPENSARY_TAP));
    }

    public void logBackToMenuTap(Reservation reservation) {
        loggingFramework.logEvent(event(reservation, pageName + BACK_TO_MENU_TAP));
    }

    /**
     * Reads both the reservation's dispensary id and its own id, so the reservation passed in must
     * carry a dispensary.
     */
    private LogEvent event(Reservation reservation, String eventName) {
        return PickupSharedExtras.dispensaryEvent(reservation.getDispensary().getId(), eventName)
                .put("reservation_id", reservation.getId());
    }
}
