/*
 * Turns one Reservation into what a status screen binds to: a short status label, a longer
 * description naming the dispensary or its address, visibility flags for the review button, action
 * buttons and step progress bar, the current progress step, and the reservation time. Each value
 * is read fresh from the reservation on every call, so nothing is cached.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.FormatUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReservationStatusVM extends MappingAdapter.BaseMappingModel<ReservationStatusVM> {

    /**
     * Prints a 12-hour time with minutes and an AM/PM marker, such as 3:05 PM; every reservation
     * time goes through it.
     */
    private final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm a");
    /**
     * Month and day without leading zeros or year; used only when the reservation is not today.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("M/d");

    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private final Reservation reservation;

    public ReservationStatusVM(Reservation reservation) {
        this.reservation = reservation;
    }

    /**
     * Any status other than the five listed falls through to the unknown label.
     */
    public String getStatusSummary() {
        switch (reservation.getStatus()) {
            case PLACED:
                return resourceProvider.getString(R.string.tw_order_status_placed);
            case RECEIVED:
                return resourceProvider.getString(R.string.tw_order_status_received);
            case READY_FOR_PICKUP:
                return resourceProvider.getString(R.string.tw_order_status_ready);
            case FULFILLED:
                return resourceProvider.getString(R.string.tw_order_status_fulfilled);
            case CANCELED:
                return resourceProvider.getString(R.string.tw_order_status_canceled);
            default:
                return resourceProvider.getString(R.string.tw_order_status_unknown);
        }
    }

    /**
     * Each known status fills its string's placeholder with the dispensary name, except
     * READY_FOR_PICKUP, which passes the formatted dispensary address; the unknown string takes no
     * argument.
     */
    public String getStatusDescription() {
        switch (reservation.getStatus()) {
            case PLACED:
                return resourceProvider.getString(R.string.tw_order_status_description_placed,
                        reservation.getDispensary().getName());
            case RECEIVED:
                return resourceProvider.getString(R.string.tw_order_status_description_received,
                        reservation.getDispensary().getName());
            case READY_FOR_PICKUP:
                return resourceProvider.getString(R.string.tw_order_status_description_ready,
                        FormatUtils.formatAddress(reservation.getDispensary()));
            case FULFILLED:
                return resourceProvider.getString(R.string.tw_order_status_description_fulfilled,
                        reservation.getDispensary().getName());
            case CANCELED:
                return resourceProvider.getString(R.string.tw_order_status_description_canceled,
                        reservation.getDispensary().getName());
            default:
                return resourceProvider.getString(R.string.tw_order_status_description_unknown);
        }
    }

    /**
     * The review button appears only once the reservation is FULFILLED.
     */
    public int getReviewDispensaryButtonVisibility() {
        return reservation.getStatus() == ReservationStatus.FULFILLED ? View.VISIBLE : View.GONE;
    }

    /**
     * This group and the progress bar below are hidden by the same single case, CANCELED, and
     * shown for every other status.
     */
    public int getDispensaryActionButtonGroupVisibility() {
        return reservation.getStatus() == ReservationStatus.CANCELED ? View.GONE : View.VISIBLE;
    }

    public int getStepProgressBarVisibility() {
        return reservation.getStatus() != ReservationStatus.CANCELED ? View.VISIBLE : View.GONE;
    }

    /**
     * Maps the lifecycle onto steps 1 to 4, PLACED through FULFILLED. CANCELED and any other
     * status give 0, and the bar is hidden for CANCELED anyway.
     */
    public int getCurrentStepProgressValue() {
        switch (reservation.getStatus()) {
            case PLACED:
                return 1;
            case RECEIVED:
                return 2;
            case READY_FOR_PICKUP:
                return 3;
            case FULFILLED:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Compares the reservation's date in its own zone with today's date in the device default
     * zone. Otherwise it passes the printed time, then the printed date, in that order, to the
     * infix string.
     */
    public String getReservationDateTime() {
        DateTime dateTime = reservation.getDateTime();
        // Reservations for today show only the time
        if (dateTime.toLocalDate().equals(new LocalDate())) {
            return timeFormatter.print(dateTime);
        }
        return resourceProvider.getString(R.string.tw_time_on_date_infix, timeFormatter.print(dateTime), dateFormatter.print(dateTime));
    }
}
