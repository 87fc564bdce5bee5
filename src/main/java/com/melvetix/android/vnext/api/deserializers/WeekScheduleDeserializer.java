package com.melvetix.android.vnext.api.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.melvetix.android.vnext.api.models.DaySchedule;
import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.joda.time.DateTime;

/**
 * Parses a week where each day is an object read as a DaySchedule, then moves it onto the date for
 * that weekday.
 */
public class WeekScheduleDeserializer extends JsonDeserializer<WeekSchedule> {

	private static final String BREAKER = " – ";

	@Override
	public WeekSchedule deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
		WeekSchedule returnSchedule = new WeekSchedule();

		JsonToken current;

		int[] weekOffsets = WeekSchedule.getNearestDayOffsets();

		// Hard coded list of week days
		HashSet<String> weekDays = new HashSet<>(
				Arrays.asList("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"));

		// Only object-valued days count toward the seven. Strings, numbers and nulls under a
		// weekday key are skipped.
		int daysParsed = 0;
		// Keep cycling through the json until we reach the end
		while ((current = jp.nextValue()) != null && daysParsed < 7) {
			// The end of the schedule object is reported under the parent's field name
			if (current == JsonToken.END_OBJECT) {
				break;
			}
			// Step over nested values that are not day objects so their end tokens are not read here
			if (current != JsonToken.START_OBJECT || !weekDays.contains(jp.getCurrentName().toLowerCase())) {
				jp.skipChildren();
				continue;
			}
			// if day is in weekDays, parse until we reach END_OBJECT for that day
			if (weekDays.contains(jp.getCurrentName().toLowerCase()) && current != JsonToken.VALUE_NULL) {
				// Day schedules come through as objects
				if (current == JsonToken.START_OBJECT) {
					daysParsed++;
					// Reads the whole day object. The switches below still use the current name as
					// this day's key.
					DaySchedule daySchedule = jp.readValueAs(DaySchedule.class);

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
					daySchedule.setDatePreservingTime(new DateTime().plusDays(dayOffset));

					// Manually insert it into the returnSchedule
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
				} else if (current == JsonToken.END_OBJECT) {
					// Ends the loop when an END_OBJECT is reported under a weekday name.
					break;
				}
			}
		}
        // Convert the object model to an array
        returnSchedule.buildArray();
        return returnSchedule;
	}
}
