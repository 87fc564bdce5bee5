/*
 * Holds one day's opening and closing instants and two open flags, which the private isOpen()
 * merges with OR, so either flag marks the day open. The now-relative checks compare open and
 * close against the current clock, and getOpenStateString ranks their results into one label.
 * WeekScheduleDeserializer reads each day as this type, then calls setDatePreservingTime to move
 * the times onto the right date. Nothing keeps open before close except setDatePreservingTime.
 */
package com.melvetix.android.vnext.api.models;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Json parsing is handled by {@link com.melvetix.android.vnext.api.deserializers.WeekScheduleDeserializer}.
 */
@SuppressWarnings("serial")
public class DaySchedule implements Serializable {

	/**
	 * Joda's short time style, so displayed times follow the formatter's locale rather than a
	 * fixed pattern.
	 */
	private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.shortTime();
	private static final String SPANNER = " - ";

	// Open/Closed Status
	private boolean is_open = false;
	// Store Open/Closed Status
	private boolean isOpen;
	// Open @
	private DateTime open = null;
	// Closed @
	private DateTime close = null;

	@SuppressWarnings("unused")
	public DaySchedule() {}

	/**
	 * Only is_open is set here; isOpen stays false, which is fine because isOpen() returns true
	 * when either flag is set.
	 */
	public DaySchedule(boolean is_open, DateTime open, DateTime close) {
		this.is_open = is_open;
		this.open = open;
		this.close = close;
	}

	public DateTime getOpen() {
		return open;
	}

	public DateTime getClose() {
		return close;
	}

	/**
	 * Both bounds are strict: with open 9:00 and close 17:00, any instant between them returns
	 * true, but either flag must also be set.
	 */
	public boolean isOpenNow() {
		return isOpen() && open != null && close != null && open.isBeforeNow() && close.isAfterNow();
	}

	/**
	 * True only in the hour before close: close 17:00 and now 16:30 gives 16:00 before now and
	 * 17:00 after now. The open flag is not checked.
	 */
	public boolean isClosingSoon() {
		return close != null && close.isAfterNow() && close.minusHours(1).isBeforeNow();
	}

	public boolean isOpeningSoon() {
		return open != null && open.isAfterNow() && open.minusHours(1).isBeforeNow();
	}

	public DaySchedule setIs_open(boolean is_open) {
		this.is_open = is_open;
		return this;
	}

	/**
	 * Setting either flag to false does not clear the other, so the day stays open while one flag
	 * remains true.
	 */
	public DaySchedule setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
		return this;
	}

	public DaySchedule setOpen(DateTime open) {
		this.open = open;
		return this;
	}

	public DaySchedule setClose(DateTime close) {
		this.close = close;
		return this;
	}

	/* Check if open at any point during the day. */
	public boolean isOpenAtAnyPoint() {
		return isOpen();
	}

	/* Check if the day is closed all day long. */
	public boolean isClosedAllDay() {
		return !isOpen();
	}

	/**
	 * Needs the open flag and both times; if any is missing it falls back to the shared closed
	 * string.
	 */
	public String getDisplayString(@Deprecated @Nullable Resources resources) {
		if (isOpen() && open != null && close != null) {
			return open.toString(TIME_FORMAT) + SPANNER + close.toString(TIME_FORMAT);
		} else {
			// Return a 'Closed' string
			return ResourceProvider.getInstance().getString(R.string.location_profile_hours_closed);
		}
	}

	/**
	 * Closing soon is tested first, so it wins over open now during the last hour before close.
	 */
	public String getOpenStateString(Resources resources) {
		if (isClosingSoon()) {
			return resources.getString(R.string.location_profile_hours_closing_soon);
		} else if (isOpenNow()) {
			return resources.getString(R.string.location_profile_hours_open_now);
		} else if (isOpeningSoon()) {
			return resources.getString(R.string.location_profile_hours_opening_soon);
		} else {
			return resources.getString(R.string.location_profile_hours_closed_now);
		}
	}

	/**
	 * Example: open 22:00, close 02:00, moved to day D gives open D 22:00 and close D 02:00; since
	 * open is not before close, close becomes D+1 02:00. Equal times also push close a full day
	 * ahead.
	 */
	public void setDatePreservingTime(DateTime date) {
		// Closed days may have no times to move
		if (open == null || close == null) {
			return;
		}
		open = date.withTime(open.toLocalTime());
		close = date.withTime(close.toLocalTime());
		if (!open.isBefore(close)) {
			close = close.plusDays(1);
		}
	}

	/**
	 * Compares the merged flag, not the two fields, so an instance with only is_open set equals
	 * one with only isOpen set; hashCode follows the same rule.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DaySchedule that = (DaySchedule) o;
		return isOpen() == that.isOpen() &&
				Objects.equals(open, that.open) &&
				Objects.equals(close, that.close);
	}

	@Override
	public int hashCode() {
		return Objects.hash(isOpen(), open, close);
	}

	@Override
	public String toString() {
		return "DaySchedule{" +
				"is_open=" + isOpen() +
				", open=" + open +
				", close=" + close +
				'}';
	}

	private boolean isOpen() {
		return is_open || isOpen;
	}
}
