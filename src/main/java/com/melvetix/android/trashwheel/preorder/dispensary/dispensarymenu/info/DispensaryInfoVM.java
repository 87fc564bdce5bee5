/*
 * Turns one Dispensary model into the strings, visibility constants, colors and drawable ids that
 * a dispensary info screen displays. Most getters read straight from the wrapped dispensary, while
 * the open-status, follow and rating texts combine it with localized strings from the shared
 * ResourceProvider. getOpenStatus takes one schedule line as today and, when the dispensary is
 * closed, asks getOpenDateTime to phrase the next opening relative to the current calendar day.
 * Distance is added to the rating line only for storefront dispensaries, and only when getLocation
 * finds a device location, preferring the GPS fix over the location service's other value.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info;

import android.location.Location;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryFlag;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.DaySchedule;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Encapsulates UI details for DispensaryInfo Screen
 */
public class DispensaryInfoVM {
    /**
     * Callers strip ":00" from the printed time, so a whole hour prints as "9PM" while a half hour
     * stays "9:30PM".
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("h:mma");
    /**
     * Month is unpadded and the day is two digits, so March 5 prints as "3/05".
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("M/dd");
    protected ResourceProvider resourceProvider = ResourceProvider.getInstance();
    protected Dispensary dispensary;

    public DispensaryInfoVM(final Dispensary dispensary) {
        this.dispensary = dispensary;
    }

    public String getName() {
        return dispensary.getName();
    }

    public String getCoverPhoto() {
        return dispensary.getCoverPhoto();
    }

    public String getLogo() {
        return dispensary.getLogo();
    }

    public boolean hasOpenStatus() {
        return dispensary.shouldShowHours();
    }

    public String getOpenStatus() {
        // The line at getMostRelevantLineIndex stands for today; when getDay returns null, the
        // plain "closed" string is used instead.
        final DaySchedule today = dispensary.getWeekSchedule().getDay(dispensary.getWeekSchedule().getMostRelevantLineIndex());
        if (today != null) {
            if (today.isOpenNow()) {
                // A close time of 22:00 prints as "10:00PM", then ":00" is removed, giving "10PM".
                return resourceProvider.getString(R.string.open_now_closes, TIME_FORMATTER.print(today.getClose()).replace(":00", ""));
            } else {
                return resourceProvider.getString(R.string.closed_now_opens, getOpenDateTime(today.getOpen()));
            }
        } else {
            return resourceProvider.getString(R.string.closed);
        }
    }

    /**
     * Both the current time and the opening time are cut to midnight, so only calendar days are
     * compared. An opening exactly one day ahead uses the "tomorrow" string. A later day also adds
     * the M/dd date, so an opening on 3/06 at 10:00, seen on 3/04, passes "10AM" and "3/06" to the
     * infix string. An opening today or earlier yields the bare time.
     */
    private String getOpenDateTime(final DateTime open) {
        final String openTime = TIME_FORMATTER.print(open).replace(":00", "");
        final DateTime today = DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        final DateTime startOfDay = open.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        if (today.plusDays(1).isEqual(startOfDay)) {
            return resourceProvider.getString(R.string.tw_dispensary_hours_tomorrow_postfix, openTime);
        } else if (startOfDay.isAfter(today)) {
            final String datePart = DATE_FORMATTER.print(open);
            return resourceProvider.getString(R.string.tw_time_on_date_infix, openTime, datePart);
        } else {
            return openTime;
        }
    }

    private String getDistance() {
        // Only called from getRatingsAndDistance after shouldShowDistance has passed; a blank
        // result from FormatUtils becomes an empty string.
        final String distance = FormatUtils.getDistanceMiles(dispensary.getLatitude(), dispensary.getLongitude(), getLocation());
        return StringUtils.isNotBlank(distance) ? distance : "";
    }

    public double getRating() {
        return dispensary.getRatingValue();
    }

    public String getTagLine() {
        return dispensary.getTagLine();
    }

    public int getTagLineVisibility() {
        return dispensary.shouldShowTagline() ? View.VISIBLE : View.GONE;
    }

    public String getRatingsAndDistance() {
        if (shouldShowDistance()) {
            return resourceProvider.getString(R.string.rating_count_and_distance, dispensary.getRatingCount(), getDistance());
        } else {
            return resourceProvider.getString(R.string.rating_count, dispensary.getRatingCount());
        }
    }

    public boolean isFollowed() {
        return dispensary.isFollowed();
    }

    public String getFollowText() {
        return resourceProvider.getString(isFollowed() ? R.string.following : R.string.follow);
    }

    @DrawableRes
    public int getFollowIcon() {
        return isFollowed() ? R.drawable.ic_check_black_16dp : R.drawable.ic_add_black_16dp;
    }

    @ColorInt
    public int getFollowTint() {
        // White when followed, otherwise the active preorder control color; either way the value
        // is resolved to a color int through the ResourceProvider.
        return resourceProvider.getColor(isFollowed() ? R.color.white : R.color.preorder_control_active);
    }

    public int getPhoneNumberVisibility() {
        // Only a null phone hides the phone row; any non-null value, including an empty one, keeps
        // it visible.
        return dispensary.getPhone() != null ? View.VISIBLE : View.GONE;
    }

    public String getAddress() {
        return FormatUtils.formatAddress(dispensary);
    }

    public String getSlug() {
        return dispensary.getSlug();
    }

    private boolean shouldShowDistance() {
        // Both conditions are required: a non-storefront dispensary never shows distance, even
        // when a location is known.
        return dispensary.getFlags().contains(DispensaryFlag.STOREFRONT) && getLocation() != null;
    }

    /**
     * The location is looked up again on every call, so one getRatingsAndDistance call reads it
     * twice: once in shouldShowDistance and once in getDistance.
     */
    private Location getLocation() {
        final Location gpsLocation = MelvetixApplication.getInstance().getLegacyLocationService().getCurrentGpsLocation();
        if (gpsLocation != null) {
            return gpsLocation;
        } else {
            return MelvetixApplication.getInstance().getLegacyLocationService().getLocation();
        }
    }

    public int getMoreInfoVisibility() {
        return View.VISIBLE;
    }
}
