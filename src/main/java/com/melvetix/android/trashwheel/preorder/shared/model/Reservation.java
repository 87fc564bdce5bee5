/*
 * Immutable reservation value with a status, items, a dispensary and money totals. Its builder
 * factory pre-fills every property with a placeholder (ids of -1, empty items, UNKNOWN status,
 * Dispensary.NONE, zero totals), so a partly filled builder still builds. Status can be given as a
 * ReservationStatus or as a status string that the builder maps to the enum. Items can be set as a
 * whole list or appended one at a time.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationStatus;

import org.joda.time.DateTime;

@AutoValue
public abstract class Reservation {
    public static final long NO_RESERVATION_ID = -1;

    /**
     * Sentinel built entirely from the builder defaults. Its timestamp is the moment the class was
     * initialised, because DateTime.now() runs inside builder().
     */
    public static final Reservation NONE = Reservation.builder().build();

    public abstract long getId();

    public abstract long getBagId();

    public abstract ReservationStatus getStatus();

    public abstract ImmutableList<ProductVariant> getItems();

    public abstract long getDispensaryId();

    public abstract Dispensary getDispensary();

    public abstract DateTime getDateTime();

    public abstract double getTotal();

    public abstract double getSubtotal();

    public abstract int getItemQuantity();

    /**
     * DateTime.now() is read on each builder() call, so a reservation built without setDateTime
     * carries the time its builder was created.
     */
    public static Builder builder() {
        return new AutoValue_Reservation.Builder()
            .setId(NO_RESERVATION_ID)
            .setBagId(-1)
            .setItems(ImmutableList.<ProductVariant>empty())
            .setStatus(ReservationStatus.UNKNOWN)
            .setDispensaryId(-1)
            .setDispensary(Dispensary.NONE)
            .setDateTime(DateTime.now())
            .setTotal(0.0)
            .setSubtotal(0.0)
            .setItemQuantity(0);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(long id);

        public abstract Builder setBagId(long bagId);

        public abstract Builder setStatus(ReservationStatus status);

        public abstract Builder setItems(ImmutableList<ProductVariant> items);

        abstract ImmutableList.Builder<ProductVariant> itemsBuilder();

        public abstract Builder setDispensaryId(long dispensaryId);

        public abstract Builder setDispensary(Dispensary dispensary);

        public abstract Builder setDateTime(DateTime dateTime);

        public abstract Builder setTotal(double total);

        public abstract Builder setSubtotal(double subtotal);

        public abstract Builder setItemQuantity(int itemQuantity);

        /**
         * Matches status strings exactly and case-sensitively. For example, "ready" gives
         * READY_FOR_PICKUP, while "Ready" or any string not listed gives UNKNOWN. A null string
         * throws NullPointerException from the switch.
         */
        public Builder setStatus(String status) {
            switch (status) {
                case "pending":
                    setStatus(ReservationStatus.PLACED);
                    break;
                case "confirmed":
                    setStatus(ReservationStatus.RECEIVED);
                    break;
                case "ready":
                    setStatus(ReservationStatus.READY_FOR_PICKUP);
                    break;
                case "picked_up":
                    setStatus(ReservationStatus.FULFILLED);
                    break;
                case "canceled":
                    setStatus(ReservationStatus.CANCELED);
                    break;
                default:
                    setStatus(ReservationStatus.UNKNOWN);
                    break;
            }
            return this;
        }

        public abstract Reservation build();

        /**
         * Appends one item through the generated itemsBuilder. Totals and item quantity are not
         * recalculated, so callers set them separately.
         */
        public Builder addItem(ProductVariant item) {
            itemsBuilder().add(item);
            return this;
        }
    }
}
