package com.longtailvideo.jwplayer.util;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HlsMetadataParser {
/**
 * extInfPattern: Precompiled regex pattern for extracting the segment duration from the #EXTINF tag
 * dateRangePattern: Precompiled regex pattern for extracting the date range key-value pairs from the #EXT-X-DATERANGE tag
 * programDateTimePattern: Precompiled regex pattern for extracting the timecode data from the #EXT-X-PROGRAM-DATE-TIME tag
 * fractionalSecondsRegex: Regex string used to normalize the fractional seconds of the date strings
 */
	public static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
	public static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
	public static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
	public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
	/**
	 * Keeps only the first three fractional digits and turns a ',' separator into '.', e.g.
	 * "12:00:00,123456Z" becomes "12:00:00.123Z".
	 */
	public static String fractionalSecondsRegex = "[.,]([\\d]{3})[\\d]*";
	public static String utcSuffixRegex = "Z$";
	public static String utcOffset = "+0000";
	public static String timezoneOffsetRegex = "([-+][\\d]{2}):([\\d]{2})";


	/**
	 * Parsing runs on a new thread, and the callback is posted to the main handler, so onResult
	 * always runs on the main looper. The result lists DateRangeEvent and ProgramDateTimeEvent
	 * objects in playlist order.
	 */
	public static void parseInBackground(final List<String> playlist, final JWPlayer player, final double defaultNextTime, final ResultCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				double nextSegmentTime;
				Matcher m;
				List<Object> metadata = new ArrayList<>();
				// The running time starts at defaultNextTime and grows by each EXTINF duration,
				// e.g. 10 plus EXTINF:6.0 and EXTINF:4.5 gives 20.5.
				nextSegmentTime = defaultNextTime;

				for (int i = 0; i < playlist.size(); i++) {
					final String segmentLine = playlist.get(i);
					//if we are reading an EXTINF line, we know we can set the last nextSegmentTime
					if (segmentLine.startsWith("#EXTINF")) {
						m = extInfPattern.matcher(segmentLine);
						// An EXTINF line with no readable number adds 0.
						double currentSegmentDuration = 0;

						if (m.find()) {
							try {
								currentSegmentDuration = Double.parseDouble(m.group(1));
							} catch (NumberFormatException e) {
								// leave the duration at 0
							}
						}

						// A tag that follows an EXTINF line gets a time that already includes that
						// segment.
						nextSegmentTime += currentSegmentDuration;
					}

					if (segmentLine.startsWith("#EXT-X-DATERANGE")) {
						try {
							metadata.add(parseDateRange(segmentLine, playlist, i, nextSegmentTime, player));
						} catch (NumberFormatException e) {
							// skip a date range whose planned duration cannot be read
						}
					}

					if (segmentLine.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
						// Falls back to the current wall-clock time when the tag value is absent
						// or matches no date format.
						Date pdt = new Date();
						m = programDateTimePattern.matcher(segmentLine);
						if (m.find()) {
							Date date = parseDate(m.group(1));
							//set this as the current associated program date time if date is not null
							if (date != null) {
								pdt = date;
							}
						}
						// The end time is taken from the next EXTINF after this line, not from the
						// running total.
						metadata.add(new ProgramDateTimeEvent(player, segmentLine, nextSegmentTime, nextSegmentTime(playlist, i, nextSegmentTime), pdt));
					}
				}

				// Post result
				final List<Object> finalMetadata = metadata;
				HandlerProvider.mainHandler().post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(finalMetadata);
					}
				});
			}
		}).start();
	}

	/**
	 * The date stays "now" only if START-DATE is absent; an unparseable START-DATE gives null.
	 * PLANNED-DURATION stays -1 when absent, and a non-numeric value throws NumberFormatException.
	 */
	public static DateRangeEvent parseDateRange(String dateRange, List<String> lines, int currentLineIndex, double currentTime, JWPlayer player) {
		//default id to empty string if a custom one isn't provided
		String id = "";
		//we will grab the start date from parsing the range
		Date date = new Date();
		double plannedDuration = -1;

		Map<String, String> metadata = new HashMap<>();
		Matcher m = dateRangePattern.matcher(dateRange);
		if (m.find()) {
			String keyValuesText = m.group(1);
			//splits by comma while ignoring ones that are contained inside quotes
			String[] keyValues = keyValuesText.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
			for (String keyValue : keyValues) {
				//splits by equals sign while ignoring ones that are contained inside quotes
				String[] rangeData = keyValue.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
				String key = rangeData[0];

				//only grab the value if this key has one specified
				String value = "";
				if (rangeData.length > 1) {
					value = rangeData[1];
					//remove extra leading and trailing quotes
					value = value.replaceAll("^\"", "");
					value = value.replaceAll("\"$", "");
				}
				// With a duplicate key, the later value overwrites the earlier one, and ID,
				// START-DATE and PLANNED-DURATION also take the last occurrence.
				metadata.put(key, value);
				if (key.equals("ID")) {
					id = value;
				}
				if (key.equals("START-DATE")) {
					date = parseDate(value);
				}
				if (key.equals("PLANNED-DURATION")) {
					plannedDuration = Double.parseDouble(value);
				}
			}
		}

		return new DateRangeEvent(player, metadata, dateRange, currentTime, nextSegmentTime(lines, currentLineIndex, currentTime), id, date, plannedDuration);
	}

	/**
	 * Scans from currentLineIndex inclusive and adds the first EXTINF duration found, e.g. time 20
	 * and EXTINF:6 give 26. With no EXTINF left, it returns currentTime + 1.
	 */
	public static double nextSegmentTime(List<String> lines, int currentLineIndex, double currentTime) {
		double nextSegmentTime = currentTime + 1;
		for (int i = currentLineIndex; i < lines.size(); i++) {
			final String line = lines.get(i);
			if (line.startsWith("#EXTINF")) {
				double duration = 0.0;
				Matcher m = extInfPattern.matcher(line);
				if (m.find()) {
					try {
						duration = Double.parseDouble(m.group(1));
					} catch (NumberFormatException e) {
						// leave the duration at 0
					}
				}

				return currentTime + duration;
			}
		}
		return nextSegmentTime;
	}

	public static Date parseDate(String dateString) {
		// pad one or two fractional digits to three, e.g. ".5" becomes ".500"
		dateString = dateString.replaceAll("([.,]\\d)(?!\\d)", "$100");
		dateString = dateString.replaceAll("([.,]\\d\\d)(?!\\d)", "$10");
		// fix a deviation where sometimes the fractional seconds are expressed with a comma instead of a period
		dateString = dateString.replaceAll(fractionalSecondsRegex, ".$1");

		// Fresh SimpleDateFormat instances on every call, so parses on different background
		// threads share no formatter. Formats are tried in order, and the first that parses wins.
		List<SimpleDateFormat> dateFormats = new ArrayList<>();
		dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
		dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
		dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
		dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
		dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
		// A very important step when we're dealing in UTC time
		for (DateFormat format : dateFormats) {
			// Without this, the last, offset-free format would read times in the device's zone.
			format.setTimeZone(utcZone);
		}

		for (DateFormat dateFormat : dateFormats) {
			try {
				return dateFormat.parse(dateString);
			} catch (ParseException e) {
				//try re-parsing again with the next format
			}
		}

		// Null means no format matched, and callers must handle that.
		return null;
	}

	public interface ResultCallback {
		void onResult(Object result);
	}
}
