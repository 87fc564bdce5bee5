package com.melvetix.android.vnext.api.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.DaySchedule;
import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

/**
 * Parses properly formatted work week schedule.
 *
 * </p>
 * "sunday": "9:00AM – 5:00PM",
 * "monday": "9:00AM – 5:00PM",
 * "tuesday": "9:00AM – 5:00PM",
 * "wednesday": "9:00AM – 5:00PM",
 * "thursday": "9:00AM – 5:00PM",
 * "friday": "9:00AM – 5:00PM",
 * "saturday": "9:00AM – 5:00PM",
 * </p>
 * Remember that the tomorrow closest to today is always someDate.plusDays(x); where 0 <= x <= 6
 */
@SuppressWarnings("Duplicates")
public class LegacyWeekScheduleDeserializer extends JsonDeserializer<WeekSchedule> {

	/**
	 * Separator between opening and closing time. A value without it, such as "9:00AM-5:00PM",
	 * splits into one piece, and that day is left unset.
	 */
	private static final String BREAKER = " – ";

	@Override
	public WeekSchedule deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
		WeekSchedule returnSchedule = new WeekSchedule();

		JsonToken current;

		// Contains open & close dates
		DateTime[] callendarHours = new DateTime[2];

		// Day offsets from today, indexed by DayOfWeek index. They move each day's times onto that
		// weekday's date.
		int[] weekOffsets = WeekSchedule.getNearestDayOffsets();

		// Hard coded list of week days
		HashSet<String> weekDays = new HashSet<>(
				Arrays.asList("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"));

		// Only string-valued days count toward the seven. Null days are skipped without counting.
		int daysParsed = 0;
		// Keep cycling through the json until we reach the end
		while ((current = jp.nextValue()) != null && daysParsed < 7) {
			// Stop at the first key that is not a week day
			if (!weekDays.contains(jp.getCurrentName().toLowerCase())) {
				// Any key that is not a weekday ends parsing, so days after it are ignored.
				break;
			}
			// Handle null values
			if (current == JsonToken.VALUE_NULL) {
				continue;
			}
			// Only single String values are expected
			if (current != JsonToken.VALUE_STRING) {
				break;
			}
			// Increment number of days parsed
			daysParsed++;
			String value = jp.getValueAsString("");

			// A blank value or "closed" (any case, spaces trimmed) stores a DaySchedule with no
			// times, which reads as closed all day.
			if (StringUtils.isBlank(value) || value.trim().toLowerCase().equals("closed")) {
				switch (jp.getCurrentName().toLowerCase()) {
				case "sunday":
					returnSchedule.setSunday(new DaySchedule());
					break;
				case "monday":
					returnSchedule.setMonday(new DaySchedule());
					break;
				case "tuesday":
					returnSchedule.setTuesday(new DaySchedule());
					break;
				case "wednesday":
					returnSchedule.setWednesday(new DaySchedule());
					break;
				case "thursday":
					returnSchedule.setThursday(new DaySchedule());
					break;
				case "friday":
					returnSchedule.setFriday(new DaySchedule());
					break;
				case "saturday":
					returnSchedule.setSaturday(new DaySchedule());
					break;
				default:
				}
				continue;
			}

			String[] tmp = value.split(BREAKER);

			if (tmp.length > 1 && StringUtils.isNotBlank(tmp[0]) && StringUtils.isNotBlank(tmp[1])) {
				// Both times start on today's date in the device zone, with seconds and millis
				// zeroed. They are moved to the right date below.
				callendarHours[0] = new DateTime(DateTimeZone.getDefault()).withTime(extractHour(tmp[0]), extractMinute(tmp[0]), 0, 0);
				callendarHours[1] = new DateTime(DateTimeZone.getDefault()).withTime(extractHour(tmp[1]), extractMinute(tmp[1]), 0, 0);

				// This avoids being forced to handle open from 4AM to closed at 3AM edge case
				if (!callendarHours[1].isAfter(callendarHours[0])) {
					// A close time not after the open time crosses midnight. For example, "4:00PM
					// – 2:00AM" gives open 16:00 and close 02:00 the next day. Equal times give a
					// 24-hour span.
					callendarHours[1] = callendarHours[1].plusDays(1);
				}

				int dayOffset = 0;
				switch (jp.getCurrentName().toLowerCase()) {
				case "sunday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.SUNDAY.getIndex()];
					break;
				case "monday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.MONDAY.getIndex()];
					break;
				case "tuesday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.TUESDAY.getIndex()];
					break;
				case "wednesday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.WEDNESDAY.getIndex()];
					break;
				case "thursday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.THURSDAY.getIndex()];
					break;
				case "friday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.FRIDAY.getIndex()];
					break;
				case "saturday":
					dayOffset = weekOffsets[WeekSchedule.DayOfWeek.SATURDAY.getIndex()];
					break;
				default:
				}

				// Offset the datetimes to the proper date
				callendarHours[0] = callendarHours[0].plusDays(dayOffset);
				callendarHours[1] = callendarHours[1].plusDays(dayOffset);

				// The array is reused for each day, but Joda DateTime values are immutable, so
				// each DaySchedule keeps its own times.
				DaySchedule daySchedule = new DaySchedule(true, callendarHours[0], callendarHours[1]);

				switch (jp.getCurrentName().toLowerCase()) {
				case "sunday":
					returnSchedule.setSunday(daySchedule);
					break;
				case "monday":
					returnSchedule.setMonday(daySchedule);
					break;
				case "tuesday":
					returnSchedule.setTuesday(daySchedule);
					break;
				case "wednesday":
					returnSchedule.setWednesday(daySchedule);
					break;
				case "thursday":
					returnSchedule.setThursday(daySchedule);
					break;
				case "friday":
					returnSchedule.setFriday(daySchedule);
					break;
				case "saturday":
					returnSchedule.setSaturday(daySchedule);
					break;
				default:
				}
			}
		}
		// Convert the object model to an array
		returnSchedule.buildArray();
		return returnSchedule;
	}

	/**
	 * Converts "h:mm" with an AM/PM suffix to an hour from 0 to 23. "12:30AM" gives 0, "12:00PM"
	 * gives 12 and "5:00PM" gives 17. Without a trailing uppercase PM the hour is kept as is. An
	 * unparseable hour is logged and becomes 0.
	 */
	private int extractHour(String value) {
		try {
			int hour = Integer.parseInt(value.replaceFirst("(\\d{1,2}):.*", "$1"));
			// Handle standard 12 AM or PM hour formatting hacks
			if (hour == 12 && value.endsWith("AM")) {
				return 0;
			} else if (hour == 12 && value.endsWith("PM")) {
				return 12;
			}
			// Shift PM hours into 24 hour time
			boolean isPM = value.endsWith("PM");
			return isPM ? hour + 12 : hour;
		} catch (NumberFormatException ex) {
			Timber.e(ex, "Failed to parse time: %1$s", value);
		}
		return 0;
	}

	/**
	 * Takes the two digits after the last colon, so "9:05PM" gives 5. On failure it logs and
	 * returns 0.
	 */
	private int extractMinute(String value) {
		try {
			return Integer.parseInt(value.replaceFirst(".*:(\\d{2}).*", "$1"));
		} catch (NumberFormatException ex) {
			Timber.e(ex, "Failed to parse time: %1$s", value);
		}
		return 0;
	}

}
