/*
 * Formats second counts as clock strings and as worded remaining-time text. formatRemaining reuses
 * formatSeconds, parses its fields back out, and pairs each nonzero field with a singular or
 * plural label from PlayerContext.
 */
package com.jwplayer.ui.time;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.player.context.PlayerContext;

public abstract class TimeFormatter {

    @NonNull
    public static String formatSeconds(double timeSeconds) {
        // The fraction is truncated. For example, 3725.9 becomes 3725, which splits into 1 hour, 2
        // minutes and 5 seconds and gives "01:02:05". 125 gives "02:05" because the hour field is
        // dropped when it is zero.
        long seconds = (long) timeSeconds;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) - (hours * 60);
        seconds = seconds - (minutes * 60) - (hours * 3600);
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        }
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    @NonNull
    public static String formatRemaining(int timeRemaining, @NonNull String timeRemainingSuffix, @NonNull PlayerContext playerContext) {
        String formattedRemainingString = formatSeconds(timeRemaining);
        String[] timeDigits = formattedRemainingString.split(":");
        // The split gives three parts only when formatSeconds included the hour field.
        boolean hasHours = timeDigits.length == 3;
        int hours = hasHours ? Integer.parseInt(timeDigits[0]) : 0;
        int minutes = Integer.parseInt(hasHours ? timeDigits[1] : timeDigits[0]);
        int seconds = Integer.parseInt(hasHours ? timeDigits[2] : timeDigits[1]);

        StringBuilder remainingTimeBuilder = new StringBuilder();
        // Zero fields are left out, and each part has a space on both sides. For 3605, the result
        // is the hour label part, then the seconds label part, then the suffix, with double spaces
        // between parts.
        if (hours > 0) {
            remainingTimeBuilder.append(String.format(
                    " %1$d %2$s ",
                    hours,
                    hours == 1 ? playerContext.getHourLabel() : playerContext.getHoursLabel()
            ));
        }
        if (minutes > 0) {
            remainingTimeBuilder.append(String.format(
                    " %1$d %2$s ",
                    minutes,
                    minutes == 1 ? playerContext.getMinuteLabel() : playerContext.getMinutesLabel()
            ));
        }
        if (seconds > 0) {
            remainingTimeBuilder.append(String.format(
                    " %1$d %2$s ",
                    seconds,
                    seconds == 1 ? playerContext.getSecondLabel() : playerContext.getSecondsLabel()
            ));
        }
        // When every field is zero, the result is just a space followed by the suffix.
        remainingTimeBuilder.append(" ").append(timeRemainingSuffix);

        return remainingTimeBuilder.toString();
    }

}
