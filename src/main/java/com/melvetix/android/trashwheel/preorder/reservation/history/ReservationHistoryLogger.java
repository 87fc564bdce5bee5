/*
 * Sends analytics events for the reservation history screen: one when it opens, carrying the sizes
 * of the active and past lists, and one for each tapped reservation, whose event name tells
 * whether it was active or past.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.melvetix.android.trashwheel.logging.BaseLogger;
import com.melvetix.android.trashwheel.preorder.logging.PickupSharedExtras;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import melvetix.android.core.reporting.analytics.LogEvent;

public class ReservationHistoryLogger extends BaseLogger {
    private static final String PAGE_VIEW = "yourpickups_open";
    private static final String PAST_PICKUP_TAP = "yourpickups_tap_pastpickup";
    private static final String ACTIVE_PICKUP_TAP = "yourpickups_tap_activepickup";

    private static final String ACTIVE_PICKUP_COUNT = "active_reservation_count";
    private static final String PAST_PICKUP_COUNT = "past_reservation_count";

    /**
     * A state with no reservations logs both counts as 0.
     */
    public void logOpen(ReservationHistoryState historyState) {
        loggingFramework.logEvent(LogEvent.Companion
                .create(PAGE_VIEW)
                .put(ACTIVE_PICKUP_COUNT, historyState.getActiveReservations().size())
                .put(PAST_PICKUP_COUNT, historyState.getPastReservations().size()));
    }

    public void logActivePickupTap(Reservation reservation) {
        logPickupTap(reservation, ACTIVE_PICKUP_TAP);
    }

    public void logPastPickupTap(Reservation reservation) {
        logPickupTap(reservation, PAST_PICKUP_TAP);
    }

    /**
     * Builds both tap events through PickupSharedExtras.dispensaryEvent from the reservation's
     * dispensary id and the event name passed as source, then adds the reservation id.
     */
    private void logPickupTap(Reservation reservation, String source) {
        loggingFramework.logEvent(
                PickupSharedExtras.dispensaryEvent(reservation.getDispensaryId(), source)
                    .put("reservation_id", reservation.getId())
        );
    }
}
