/*
 * Adapts a Dispensary into the strings, numbers and visibility flags a nearby pickup row displays.
 * Most getters pass values through; getOpenStatus builds a localized open or closed line from the
 * week schedule's most relevant day, and getOpenDateTime describes when a closed dispensary next
 * opens relative to today.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.DaySchedule;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class NearbyPickupLocationVM extends MappingAdapter.BaseMappingModel<NearbyPickupLocationVM> {

  /**
   * "h:mma" gives times like 9:00PM; callers remove ":00" so whole hours read 9PM, while 9:30PM
   * stays as is.
   */
  private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("h:mma");
  private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("M/dd");

  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
  private final Dispensary dispensary;

  public NearbyPickupLocationVM(Dispensary dispensary) {
    this.dispensary = dispensary;
  }

  public String getSlug() {
    return dispensary.getSlug();
  }

  /**
   * A blank logo counts as none, making the row show the placeholder.
   */
  public boolean hasLogo() {
    return StringUtils.isNotBlank(dispensary.getLogo());
  }

  public String getLogo() {
    return dispensary.getLogo();
  }

  public String getName() {
    return dispensary.getName();
  }

  public int getTagLineVisibility() {
    return dispensary.shouldShowTagline() ? View.VISIBLE : View.GONE;
  }

  public String getTagLine() {
    return dispensary.getTagLine();
  }

  public float getRatingValue() {
    return (float) dispensary.getRatingValue();
  }

  public String getRatingCount() {
    // Formatted as a plain number, e.g. 1234 becomes "1234", with no grouping separators.
    return Long.toString(dispensary.getRatingCount());
  }

  public int getOpenStatusVisibility() {
    return dispensary.shouldShowHours() ? View.VISIBLE : View.GONE;
  }

  public String getOpenStatus() {
    // Uses the day the week schedule reports as most relevant; a null day yields the plain closed
    // text.
    DaySchedule relevantDaySchedule =
        dispensary.getWeekSchedule().getDay(dispensary.getWeekSchedule().getMostRelevantLineIndex());
    if (relevantDaySchedule != null) {
      if (relevantDaySchedule.isOpenNow()) {
        return resourceProvider.getString(R.string.open_now_closes,
            TIME_FORMATTER.print(relevantDaySchedule.getClose()).replace(":00", ""));
      } else {
        return resourceProvider.getString(R.string.closed_now_opens,
            getOpenDateTime(relevantDaySchedule.getOpen()));
      }
    } else {
      return resourceProvider.getString(R.string.closed);
    }
  }

  private String getOpenDateTime(DateTime openDateTime) {
    String hour = TIME_FORMATTER.print(openDateTime).replace(":00", "");
    // Both dates are cut to midnight so the comparison is by calendar day only: opening at 10:00AM
    // tomorrow gives the tomorrow text with "10AM", three days out gives the hour and date, like
    // 10AM and 3/07, and today or earlier gives just the hour.
    DateTime today = DateTime.now()
        .withHourOfDay(0)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0);
    DateTime day = openDateTime
        .withHourOfDay(0)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0);
    if (today.plusDays(1).isEqual(day)) {
      return resourceProvider.getString(R.string.tw_dispensary_hours_tomorrow_postfix, hour);
    } else if (day.isAfter(today)) {
      String date = DATE_FORMATTER.print(openDateTime);
      return resourceProvider.getString(R.string.tw_time_on_date_infix, hour, date);
    } else {
      return hour;
    }

  }

}
