/*
 * Keeps seven DaySchedule entries, Sunday first, in two forms: seven named fields and a days array
 * indexed 0 to 6 by DayOfWeek. The list constructor fills both and moves each day's date to its
 * nearest occurrence around today. The no-arg constructor plus setters fills only the fields, and
 * buildArray must then be called before any array-based method. getMostRelevantLineIndex picks the
 * line to feature: a day open now, else one opening soon, else today. The text and
 * highlighted-stack builders use that pick to bold or place the day, while a few methods read the
 * named fields instead, so both forms must agree.
 */
package com.melvetix.android.vnext.api.models;

import android.content.res.Resources;
import android.text.Spanned;

import com.melvetix.android.R;
import com.melvetix.android.utils.DeprecationUtils;
import com.melvetix.android.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * A normalized representation of a dispensary's hours-of-operation for a week starting from Sunday.
 */
public class WeekSchedule implements Serializable {

    /**
     * Indices match positions in days and in getNearestDayOffsets, from Sunday 0 to Saturday 6.
     * Calendar numbers Sunday 1 to Saturday 7, so the switches below map between them explicitly.
     */
    public enum DayOfWeek {
        SUNDAY(0),
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6);

        private int index;

        DayOfWeek(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Null after the no-arg constructor until buildArray runs. getDay, the stack builders,
     * getTodaysOpenState and getTodaysHours read this array rather than the named fields.
     */
    private DaySchedule[] days;

    /**
     * Read directly by getHoursTextStack, isAllClosed and the fallback in getTodaysHours. The
     * setters change only these fields, never days.
     */
    private DaySchedule sunday;
    private DaySchedule monday;
    private DaySchedule tuesday;
    private DaySchedule wednesday;
    private DaySchedule thursday;
    private DaySchedule friday;
    private DaySchedule saturday;

    public WeekSchedule() {
    }

    public WeekSchedule(List<DaySchedule> days) {
        this.days = new DaySchedule[7]; // 7 days

        // Each day's date is moved to its nearest occurrence relative to today
        int[] nearestDayIndices = getNearestDayOffsets();
        int daySheduleIndex = 0;
        // Position in the list is the day index, Sunday first. A null entry is skipped but still
        // advances the index so later days stay in place, and a list shorter than seven leaves the
        // trailing slots null.
        for (DaySchedule day : days) {
            if(day != null) {
                // Calls setDatePreservingTime on the caller's own DaySchedule objects, which are
                // then stored without copying. Example on a Thursday: the offsets are
                // {3,-3,-2,-1,0,1,2}, so Sunday's entry is dated three days ahead and Monday's
                // three days back.
                day.setDatePreservingTime(new DateTime().plusDays(nearestDayIndices[daySheduleIndex]));
                this.days[daySheduleIndex] = day;
            }
            daySheduleIndex++;
        }

        sunday = this.days[0];
        monday = this.days[1];
        tuesday = this.days[2];
        wednesday = this.days[3];
        thursday = this.days[4];
        friday = this.days[5];
        saturday = this.days[6];
    }

    /**
     * Changes only the named field. Call buildArray afterwards, since an array built earlier keeps
     * the old entry.
     */
    public WeekSchedule setSunday(DaySchedule sunday) {
        this.sunday = sunday;
        return this;
    }

    public WeekSchedule setMonday(DaySchedule monday) {
        this.monday = monday;
        return this;
    }

    public WeekSchedule setTuesday(DaySchedule tuesday) {
        this.tuesday = tuesday;
        return this;
    }

    public WeekSchedule setWednesday(DaySchedule wednesday) {
        this.wednesday = wednesday;
        return this;
    }

    public WeekSchedule setThursday(DaySchedule thursday) {
        this.thursday = thursday;
        return this;
    }

    public WeekSchedule setFriday(DaySchedule friday) {
        this.friday = friday;
        return this;
    }

    public WeekSchedule setSaturday(DaySchedule saturday) {
        this.saturday = saturday;
        return this;
    }

    /**
     * Call this method to build the internal array of fields.
     */
    public void buildArray() {
        // Copies the current field references into a fresh array, replacing any earlier one; a
        // null field stays null.
        days = new DaySchedule[] {
                sunday,
                monday,
                tuesday,
                wednesday,
                thursday,
                friday,
                saturday
        };
    }

    public DaySchedule getCurrentDay() {
        int dayOfWeekNum = DateTime.now().getDayOfWeek();
        // Joda-Time defines its non-ISO day of week starting at Monday as day 1 and counts up to 7 for Sunday
        if(dayOfWeekNum == 7) {
            // Mapping Sunday from 7 to 0 makes Monday 1 to Saturday 6 line up with the DayOfWeek
            // indices as they are.
            dayOfWeekNum = 0;
        }
        return getDay(dayOfWeekNum);
    }

    public DaySchedule getDay(int dayOfWeekNum) {
        // An out-of-range index gives null, as does an empty slot; the array itself must exist
        // here.
        if(dayOfWeekNum < 0 || dayOfWeekNum >= 7) {
            return null;
        }
        return days[dayOfWeekNum];
    }

    public boolean hasAtLeastOneOpenDay() {
        if(this.days == null) {
            return false;
        }
        for (DaySchedule day : days) {
            // Null slots are skipped, so a schedule with no entries reports false.
            if (day != null && day.isOpenAtAnyPoint()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Create 7 line stack of text representing each day of the week, starting from Sunday.
     *
     * @param res Android resources used to obtain String resources.
     * @return The 7 line stack of text.
     */
    public String getHoursTextStack(Resources res) {
        // Unlike the highlighted version, this calls each named field directly without orClosed,
        // so all seven must be set. The result ends with a newline after Saturday.
        return sunday.getDisplayString(res) + "\n" +
                monday.getDisplayString(res) + "\n" +
                tuesday.getDisplayString(res) + "\n" +
                wednesday.getDisplayString(res)+ "\n" +
                thursday.getDisplayString(res)+ "\n" +
                friday.getDisplayString(res) + "\n" +
                saturday.getDisplayString(res) + "\n";
    }

    public Spanned getHoursTextStackHighlighted(Resources res) {
        String htmlOutput = "";
        int index = 0;

        // Needs a built days array, since with null days this returns -1 and days[index] cannot be
        // read. Missing days print as closed, and every line, including the last, ends in <br/>.
        int locationIndex = getMostRelevantLineIndex();
        while (index < 7) {
            if (locationIndex == index) {
                htmlOutput += "<b>" + orClosed(days[index]).getDisplayString(res) + "</b><br/>";
            } else {
                htmlOutput += orClosed(days[index]).getDisplayString(res) + "<br/>";
            }
            index++;
        }

        return DeprecationUtils.convertFromHtml(htmlOutput);
    }

    public Spanned getDayStackHighlighted(Resources res) {
        // The resource is expected to hold at least seven newline-separated day names, so the
        // relevant index has a matching line; only that line is wrapped in bold.
        String daysStack = res.getString(R.string.location_profile_hours_day_stack);
        String[] parts = daysStack.split("\n");

        int locationIndex = getMostRelevantLineIndex();
        String boldIndex = parts[locationIndex];

        parts[locationIndex] = "<b>" + boldIndex + "</b>";

        String utf8Joined = StringUtils.join(parts, "<br/>");
        return DeprecationUtils.convertFromHtml(utf8Joined);
    }

    public String getOpenStateStack(Resources res) {
        // Only the relevant day's text is shown, on its own line among seven: todayIndex leading
        // newlines and 6 - todayIndex trailing ones. For index 2 that is two newlines, the text,
        // then four newlines.
        int todayIndex = getMostRelevantLineIndex();
        // orClosed is not applied here, so the entry at that index must be non-null.
        DaySchedule day = days[todayIndex];

        String todayString = day.getOpenStateString(res);

        int iter = todayIndex;
        while (iter-- > 0) {
            todayString = "\n" + todayString;
        }
        iter = 6 - todayIndex;
        while (iter-- > 0) {
            todayString += "\n";
        }

        return todayString;
    }

    public Spanned getOpenStateStackHighlighted(Resources res) {
        int todayIndex = getMostRelevantLineIndex();
        DaySchedule day = days[todayIndex];

        String todayString = day.getOpenStateString(res);
        // Same layout as getOpenStateStack, but with <br/> separators and the line in bold, then
        // converted to Spanned.
        todayString = "<b>" + todayString + "</b>";

        int iter = todayIndex;
        while (iter-- > 0) {
            todayString = "<br/>" + todayString;
        }
        iter = 6 - todayIndex;
        while (iter-- > 0) {
            todayString += "<br/>";
        }

        return DeprecationUtils.convertFromHtml(todayString);
    }

    /**
     * Build string for presentation of todays open state.
     *
     * @param res Android resources used to obtain String resources.
     * @return String for presentation of todays open state.
     */
    public String getTodaysOpenState(Resources res) {
        DaySchedule today = orClosed(days[getMostRelevantLineIndex()]);

        String text = today.isOpenNow() ?
                res.getString(R.string.location_profile_hours_open_now) :
                res.getString(R.string.location_profile_hours_closed_now);

        String statusSuffix = "";
        // Opening soon takes priority over closing soon when both hold; with neither, the text has
        // no suffix.
        if(today.isOpeningSoon()) {
            statusSuffix = " - " + res.getString(R.string.location_profile_hours_opening_soon);
        } else if(today.isClosingSoon()) {
            statusSuffix = " - " + res.getString(R.string.location_profile_hours_closing_soon);
        }

        return text + statusSuffix;
    }

    /**
     * Determine which day is most relevant to the user in the context of the full week-schedule.
     *
     * @return The day of the week defined as DayOfWeek.SUNDAY, DayOfWeek.MONDAY, or ..., etc.
     */
    public int getMostRelevantLineIndex() {
        // Returns -1 for an unbuilt array, so callers that index days with the result need the
        // array built first.
        if(this.days == null) return -1;

        // check for open now
        for (int i = 0; i < 7; i++) {
            // Both scans go Sunday first, so when several days match, the lowest index wins.
            if (days[i] != null && days[i].isOpenNow()) return i;
        }

        // find opening soon
        for (int i = 0; i < 7; i++) {
            if (days[i] != null && days[i].isOpeningSoon()) return i;
        }

        // or just show today
        int todayIndex;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone;
        // each case maps to the matching 0-based DayOfWeek index.
        switch (GregorianCalendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                todayIndex = DayOfWeek.SUNDAY.getIndex();
                break;
            case Calendar.MONDAY:
                todayIndex = DayOfWeek.MONDAY.getIndex();
                break;
            case Calendar.TUESDAY:
                todayIndex = DayOfWeek.TUESDAY.getIndex();
                break;
            case Calendar.WEDNESDAY:
                todayIndex = DayOfWeek.WEDNESDAY.getIndex();
                break;
            case Calendar.THURSDAY:
                todayIndex = DayOfWeek.THURSDAY.getIndex();
                break;
            case Calendar.FRIDAY:
                todayIndex = DayOfWeek.FRIDAY.getIndex();
                break;
            case Calendar.SATURDAY:
                todayIndex = DayOfWeek.SATURDAY.getIndex();
                break;
            default:
                todayIndex = -1;
        }
        return todayIndex;
    }

    /**
     * Display string for user.
     * @return Hours of a currently open day, else of a day opening soon, else of today.
     */
    public String getTodaysHours(Resources res) {
        // Same priority as getMostRelevantLineIndex, but returns the display string; these loops
        // need a built days array.
        for (DaySchedule day : days) {
            if (day != null && day.isOpenNow()) {
                return day.getDisplayString(res);
            }
        }

        for (DaySchedule day : days) {
            if (day != null && day.isOpeningSoon()) {
                return day.getDisplayString(res);
            }
        }

        // The fallback reads the named fields rather than days and wraps nulls as closed; the
        // default case returns the generic closed string.
        switch (GregorianCalendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return orClosed(sunday).getDisplayString(res);
            case Calendar.MONDAY:
                return orClosed(monday).getDisplayString(res);
            case Calendar.TUESDAY:
                return orClosed(tuesday).getDisplayString(res);
            case Calendar.WEDNESDAY:
                return orClosed(wednesday).getDisplayString(res);
            case Calendar.THURSDAY:
                return orClosed(thursday).getDisplayString(res);
            case Calendar.FRIDAY:
                return orClosed(friday).getDisplayString(res);
            case Calendar.SATURDAY:
                return orClosed(saturday).getDisplayString(res);
            default:
                return res.getString(R.string.location_profile_hours_closed);
        }
    }

    public boolean isAllClosed() {
        // Reads the named fields, so it works before buildArray. A null day counts as closed, so a
        // schedule with no days set is all closed.
        return (sunday == null || sunday.isClosedAllDay())
                && (monday == null || monday.isClosedAllDay())
                && (tuesday == null || tuesday.isClosedAllDay())
                && (wednesday == null || wednesday.isClosedAllDay())
                && (thursday == null || thursday.isClosedAllDay())
                && (friday == null || friday.isClosedAllDay())
                && (saturday == null || saturday.isClosedAllDay());
    }

    /**
     * A missing day reads as closed, as in isAllClosed.
     */
    private static DaySchedule orClosed(DaySchedule day) {
        return day != null ? day : new DaySchedule();
    }

    public static int[] getNearestDayOffsets() {
        // Entry i is the offset in days from today to the nearest occurrence of Sunday-based day
        // i, within -3 to +3. On a Sunday, Wednesday is 3 days ahead and Thursday 3 days back.
        switch (GregorianCalendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return new int[]{0, 1, 2, 3, -3, -2, -1};
            case Calendar.MONDAY:
                return new int[]{-1, 0, 1, 2, 3, -3, -2};
            case Calendar.TUESDAY:
                return new int[]{-2, -1, 0, 1, 2, 3, -3};
            case Calendar.WEDNESDAY:
                return new int[]{-3, -2, -1, 0, 1, 2, 3};
            case Calendar.THURSDAY:
                return new int[]{3, -3, -2, -1, 0, 1, 2};
            case Calendar.FRIDAY:
                return new int[]{2, 3, -3, -2, -1, 0, 1};
            case Calendar.SATURDAY:
                return new int[]{1, 2, 3, -3, -2, -1, 0};
            default:
                // Same offsets as the Wednesday case.
                return new int[]{-3, -2, -1, 0, 1, 2, 3};
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WeekSchedule that = (WeekSchedule) o;
        // Compares both the array and the named fields, so a schedule whose array was never built
        // differs from one with the same fields and a built array.
        return Arrays.equals(days, that.days) &&
                Objects.equals(sunday, that.sunday) &&
                Objects.equals(monday, that.monday) &&
                Objects.equals(tuesday, that.tuesday) &&
                Objects.equals(wednesday, that.wednesday) &&
                Objects.equals(thursday, that.thursday) &&
                Objects.equals(friday, that.friday) &&
                Objects.equals(saturday, that.saturday);
    }

    @Override
    public int hashCode() {
        // Uses the same array and fields as equals, so equal schedules hash alike.
        return Objects.hash(Arrays.hashCode(days), sunday, monday, tuesday, wednesday, thursday, friday, saturday);
    }

    @Override
    public String toString() {
        return "WeekSchedule{" +
                "days=" + Arrays.toString(days) +
                ", sunday=" + sunday +
                ", monday=" + monday +
                ", tuesday=" + tuesday +
                ", wednesday=" + wednesday +
                ", thursday=" + thursday +
                ", friday=" + friday +
                ", saturday=" + saturday +
                '}';
    }
}
