/*
 * View model for the confirmation header. It formats the reservation's id as the order number and
 * builds the pickup message from the dispensary name and a closing time. The closing time is taken
 * from the schedule line that the week schedule reports as most relevant.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.vnext.api.models.DaySchedule;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReservationCompleteHeaderVM
    extends MappingAdapter.BaseMappingModel<ReservationCompleteHeaderVM> {

  private final Reservation reservation;
  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
  /**
   * Twelve-hour time with an AM/PM marker. For example, 21:00 prints as "9:00PM", and getOpenHours
   * shortens it to "9PM".
   */
  private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("h:mma");

  public ReservationCompleteHeaderVM(Reservation reservation) {
    this.reservation = reservation;
  }

  public String getDispensaryName() {
    return reservation.getDispensary().getName();
  }

  public String getOrderNumberMsg() {
    return resourceProvider.getString(
        R.string.tw_reservation_complete_order_number_label,
        getOrderNumber());
  }

  /**
   * The reservation id printed in decimal. The holder searches the order message for this same
   * string.
   */
  public String getOrderNumber() {
    return Long.toString(reservation.getId());
  }

  public String getPickupLocationMsg() {
    return resourceProvider.getString(
        R.string.tw_reservation_complete_pickup_label, getDispensaryName(), getOpenHours());
  }

  /**
   * The day comes from getMostRelevantLineIndex. It falls back to the localized "unknown" string
   * when no such day exists or the dispensary is not open now.
   */
  private String getOpenHours() {
    Dispensary dispensary = reservation.getDispensary();
    DaySchedule todaySchedule = dispensary.getWeekSchedule().getDay(
        dispensary.getWeekSchedule().getMostRelevantLineIndex());

    if (todaySchedule == null || !todaySchedule.isOpenNow()) {
      return resourceProvider.getString(R.string.unknown);
    }

    // Removing ":00" shortens whole hours only. 9:30PM stays as it is, while 9:00PM becomes 9PM.
    return TIME_FORMATTER.print(todaySchedule.getClose()).replace(":00", "");
  }
}
