/*
 * Turns one Reservation into the strings a history row shows. The status summary is delegated to
 * ReservationStatusVM, and the rest is formatted from the reservation's dispensary, date-time,
 * subtotal and quantity. It also supplies the identity and content comparisons that the base
 * mapping model declares.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationStatusVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReservationItemVM extends MappingAdapter.BaseMappingModel<ReservationItemVM> {
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    /**
     * The date pattern gives an unpadded month and a two-digit day; the time pattern gives an
     * unpadded 12-hour hour, two-digit minutes and the AM/PM marker.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("M/dd");
    private final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mma");

    private final ReservationStatusVM reservationStatusDelagate;
    private final Reservation reservation;


    public ReservationItemVM(Reservation reservation) {
        this.reservation = reservation;
        this.reservationStatusDelagate = new ReservationStatusVM(reservation);
    }

    public String getProductImageUrl() {
        return reservation.getDispensary().getLogo();
    }

    public String getStatusText() {
        return reservationStatusDelagate.getStatusSummary();
    }

    public String getDispensaryNameText() {
        return reservation.getDispensary().getName();
    }

    public String getStatusDetailText() {
        // Both strings are formatted before the status is checked, even for statuses that do not
        // use them.
        String dateString = dateFormatter.print(reservation.getDateTime());
        String timeString = timeFormatter.print(reservation.getDateTime());

        // The four lifecycle statuses fill their string with date, then time; CANCELED uses a
        // fixed string, and any other status falls through to the unknown-status string.
        switch (reservation.getStatus()) {
            case PLACED:
                return resourceProvider.getString(R.string.tw_order_status_detail_placed, dateString, timeString);
            case RECEIVED:
                return resourceProvider.getString(R.string.tw_order_status_detail_received, dateString, timeString);
            case READY_FOR_PICKUP:
                return resourceProvider.getString(R.string.tw_order_status_detail_ready, dateString, timeString);
            case FULFILLED:
                return resourceProvider.getString(R.string.tw_order_status_detail_fulfilled, dateString, timeString);
            case CANCELED:
                return resourceProvider.getString(R.string.tw_order_status_canceled);
            default:
                return resourceProvider.getString(R.string.tw_order_status_unknown);
        }
    }

    public String getPriceAndQuantityText() {
        return resourceProvider.getString(R.string.tw_reservation_item_price_and_quantity, reservation.getSubtotal(), reservation.getItemQuantity());
    }

    public Reservation getReservation() {
        return reservation;
    }

    /**
     * Decides in the view holder whether a logo load is attempted at all.
     */
    public boolean hasImage() {
        return StringUtils.isNotBlank(reservation.getDispensary().getLogo());
    }

    @Override
    public boolean areItemsTheSame(ReservationItemVM other) {
        // Rows are the same item when reservation ids match; areContentsTheSame then uses full
        // Reservation equality, so the same id with any difference counts as changed content.
        return reservation.getId() == other.reservation.getId();
    }

    @Override
    public boolean areContentsTheSame(ReservationItemVM other) {
        return reservation.equals(other.reservation);
    }
}
