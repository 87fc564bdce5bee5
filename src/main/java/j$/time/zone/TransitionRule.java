/*
 * Describes one yearly zone-offset transition and packs it to and from a binary stream. The
 * transition is given by a month, a day rule, a local time, a TimeDefinition, and the standard
 * offset and offsets around it. write stores most rules in one int of bit fields and appends up to
 * four extra ints only when a value does not fit its small field. read unpacks that int, consumes
 * the extra ints in the same order, and validates before building the object. Java serialization
 * is routed through a SerializationDelegate, and equals, hashCode and toString use all nine
 * fields.
 */
package j$.time.zone;

import j$.time.DayOfWeek;
import j$.time.LocalTime;
import j$.time.Month;
import j$.time.ZoneOffset;
import j$.time.temporal.ChronoField;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

public final class TransitionRule implements Serializable {
    private static final long serialVersionUID = 6889046316657758795L;
    public final Month month;
    /**
     * Positive values are a day of month (with dayOfWeek, the weekday on or after it); negative
     * values count back from the month end, -1 being the last day, as toString renders them.
     */
    public final byte dayOfMonthIndicator;
    /**
     * Null means the rule falls on the fixed date given by dayOfMonthIndicator; it packs as 0,
     * otherwise as the 1–7 DayOfWeek value.
     */
    public final DayOfWeek dayOfWeek;
    public final LocalTime time;
    /**
     * When true the transition is at 24:00 while time holds midnight; read rejects any other time
     * with this flag.
     */
    public final boolean endOfDay;
    public final TimeDefinition timeDefinition;
    public final ZoneOffset standardOffset;
    public final ZoneOffset offsetBefore;
    public final ZoneOffset offsetAfter;

    /**
     * Stores the values without checks and narrows the indicator to a byte; only read enforces the
     * -28..31, non-zero range and the midnight rule.
     */
    public TransitionRule(Month month2, int dayOfMonthIndicator2, DayOfWeek dayOfWeek2, LocalTime time2, boolean endOfDay2, TimeDefinition timeDefinition2, ZoneOffset standardOffset2, ZoneOffset offsetBefore2, ZoneOffset offsetAfter2) {
        this.month = month2;
        this.dayOfMonthIndicator = (byte) dayOfMonthIndicator2;
        this.dayOfWeek = dayOfWeek2;
        this.time = time2;
        this.endOfDay = endOfDay2;
        this.timeDefinition = timeDefinition2;
        this.standardOffset = standardOffset2;
        this.offsetBefore = offsetBefore2;
        this.offsetAfter = offsetAfter2;
    }

    /**
     * Throws IllegalArgumentException, not IOException, for a zero or out-of-range day indicator,
     * a non-midnight end-of-day time or a nonzero nano-of-second.
     */
    public static TransitionRule read(DataInput in) throws IOException {
        DayOfWeek dayOfWeek2;
        LocalTime time2;
        int standardOffsetSecs;
        // Packed layout: month(4) dom(6) dow(3) time(5) defn(2) std(8) before(2) after(2)
        int dayWeek = in.readInt();
        // The unsigned shift is needed because months 8 to 12 set the sign bit when packed at bit
        // 28.
        Month month2 = Month.of(dayWeek >>> 28);
        // The field holds indicator + 32, so a stored 31 gives -1, the last day of the month.
        int dom = ((267386880 & dayWeek) >>> 22) - 32;
        int dowByte = (dayWeek & 3670016) >>> 19;
        if (dowByte == 0) {
            dayOfWeek2 = null;
        } else {
            dayOfWeek2 = DayOfWeek.of(dowByte);
        }
        int timeByte = (dayWeek & 507904) >>> 14;
        TimeDefinition defn = TimeDefinition.values()[(dayWeek & 12288) >>> 12];
        int stdByte = (dayWeek & 4080) >>> 4;
        int beforeByte = (dayWeek & 12) >>> 2;
        int afterByte = dayWeek & 3;
        boolean z = false;
        // Code 31 means an exact second of day follows: 5400 gives 1 hour, remaining 1800, 30
        // minutes and 0 seconds, so 01:30.
        if (timeByte == 31) {
            long secondOfDay = in.readInt();
            ChronoField.SECOND_OF_DAY.checkValidValue(secondOfDay);
            int hours = (int) (secondOfDay / 3600L);
            long remaining = secondOfDay - hours * 3600;
            int minutes = (int) (remaining / 60L);
            time2 = LocalTime.create(hours, minutes, (int) (remaining - minutes * 60), 0);
        } else {
            // Modulo 24 maps the end-of-day code 24 onto midnight; endOfDay is set from the same
            // code further down.
            int hour = timeByte % 24;
            ChronoField.HOUR_OF_DAY.checkValidValue(hour);
            time2 = LocalTime.HOURS[hour];
        }
        if (stdByte == 255) {
            standardOffsetSecs = in.readInt();
        } else {
            // Offsets are kept in quarter hours biased by 128: a stored 132 gives (132-128)*900 =
            // 3600, i.e. +01:00.
            standardOffsetSecs = (stdByte - 128) * 900;
        }
        ZoneOffset standardOffset2 = ZoneOffset.ofTotalSeconds(standardOffsetSecs);
        // Codes 0–2 mean the standard offset plus 0, 30 or 60 minutes, e.g. code 2 with a +01:00
        // standard gives 7200; code 3 reads full seconds. offsetAfter uses the same scheme.
        ZoneOffset offsetBefore2 = ZoneOffset.ofTotalSeconds(beforeByte == 3 ? in.readInt() : beforeByte * 1800 + standardOffset2.getTotalSeconds());
        ZoneOffset offsetAfter2 = ZoneOffset.ofTotalSeconds(afterByte == 3 ? in.readInt() : afterByte * 1800 + standardOffset2.getTotalSeconds());
        if (timeByte == 24) {
            z = true;
        }
        boolean endOfDay2 = z;
        Objects.requireNonNull(month2, "month");
        Objects.requireNonNull(time2, "time");
        Objects.requireNonNull(defn, "timeDefnition");
        Objects.requireNonNull(standardOffset2, "standardOffset");
        Objects.requireNonNull(offsetBefore2, "offsetBefore");
        Objects.requireNonNull(offsetAfter2, "offsetAfter");
        if (dom < -28 || dom > 31 || dom == 0) {
            throw new IllegalArgumentException("Day of month indicator must be between -28 and 31 inclusive excluding zero");
        } else if (endOfDay2 && !time2.equals(LocalTime.MIDNIGHT)) {
            throw new IllegalArgumentException("Time must be midnight when end of day flag is true");
        } else if (time2.getNano() == 0) {
            return new TransitionRule(month2, dom, dayOfWeek2, time2, endOfDay2, defn, standardOffset2, offsetBefore2, offsetAfter2);
        } else {
            throw new IllegalArgumentException("Time's nano-of-second must be zero");
        }
    }

    /**
     * Direct deserialization is refused; an instance is only rebuilt through the delegate that
     * writeReplace supplies.
     */
    private void readObject(ObjectInputStream s) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new SerializationDelegate((byte) 3, this);
    }

    /**
     * A value that cannot use its compact code gets code 31, 255 or 3, and its full int is
     * appended after the packed int.
     */
    public final void write(DataOutput out) throws IOException {
        int stdSecs;
        int beforeSecs;
        int afterSecs;
        int timeByte;
        // End of day counts as 86400, a whole number of hours, so it takes code 24 rather than 31.
        int timeOfDay = this.endOfDay ? 86400 : this.time.toSecondOfDay();
        int stdOffset = this.standardOffset.getTotalSeconds();
        int beforeDiff = this.offsetBefore.getTotalSeconds() - stdOffset;
        int afterDiff = this.offsetAfter.getTotalSeconds() - stdOffset;
        if (timeOfDay % 3600 != 0) {
            timeByte = 31;
        } else if (this.endOfDay) {
            timeByte = 24;
        } else {
            timeByte = this.time.getHour();
        }
        // Example: -05:00 is -18000, a multiple of 900, giving -20 + 128 = 108; any other offset
        // takes 255 and is written in full.
        if (stdOffset % 900 == 0) {
            stdSecs = (stdOffset / 900) + 128;
        } else {
            stdSecs = 255;
        }
        // Only differences of 0, 30 or 60 minutes above standard get codes 0–2.
        if (beforeDiff == 0 || beforeDiff == 1800 || beforeDiff == 3600) {
            beforeSecs = beforeDiff / 1800;
        } else {
            beforeSecs = 3;
        }
        if (afterDiff == 0 || afterDiff == 1800 || afterDiff == 3600) {
            afterSecs = afterDiff / 1800;
        } else {
            afterSecs = 3;
        }
        DayOfWeek dayOfWeek2 = this.dayOfWeek;
        // For indicators in -28..31 each value stays inside its own bit range, so the sums never
        // carry into a neighbouring field.
        out.writeInt((this.month.getValue() << 28) + ((this.dayOfMonthIndicator + 32) << 22) + ((dayOfWeek2 == null ? 0 : dayOfWeek2.getValue()) << 19) + (timeByte << 14) + (this.timeDefinition.ordinal() << 12) + (stdSecs << 4) + (beforeSecs << 2) + afterSecs);
        // Extra ints are written in the order read consumes them: time, standard offset, before,
        // after.
        if (timeByte == 31) {
            out.writeInt(timeOfDay);
        }
        if (stdSecs == 255) {
            out.writeInt(stdOffset);
        }
        if (beforeSecs == 3) {
            out.writeInt(this.offsetBefore.getTotalSeconds());
        }
        if (afterSecs == 3) {
            out.writeInt(this.offsetAfter.getTotalSeconds());
        }
    }

    @Override
    public final boolean equals(Object otherRule) {
        if (otherRule == this) {
            return true;
        }
        if (!(otherRule instanceof TransitionRule)) {
            return false;
        }
        TransitionRule other = (TransitionRule) otherRule;
        if (this.month == other.month && this.dayOfMonthIndicator == other.dayOfMonthIndicator && this.dayOfWeek == other.dayOfWeek && this.timeDefinition == other.timeDefinition && this.time.equals(other.time) && this.endOfDay == other.endOfDay && this.standardOffset.equals(other.standardOffset) && this.offsetBefore.equals(other.offsetBefore) && this.offsetAfter.equals(other.offsetAfter)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adding 1 for endOfDay keeps a 24:00 rule apart from a plain midnight rule.
        int hash = ((this.time.toSecondOfDay() + (this.endOfDay ? 1 : 0)) << 15) + (this.month.ordinal() << 11) + ((this.dayOfMonthIndicator + 32) << 5);
        DayOfWeek dayOfWeek2 = this.dayOfWeek;
        // A null day of week hashes as 7, clear of ordinals 0–6, before the three offset hashes
        // are XORed in.
        return ((((hash + ((dayOfWeek2 == null ? 7 : dayOfWeek2.ordinal()) << 2)) + this.timeDefinition.ordinal()) ^ this.standardOffset.hashCode()) ^ this.offsetBefore.hashCode()) ^ this.offsetAfter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("TransitionRule[");
        // A positive change from offsetBefore to offsetAfter means clocks jump forward (a gap);
        // zero or negative is labelled an overlap.
        buf.append(this.offsetAfter.totalSeconds - this.offsetBefore.totalSeconds > 0 ? "Gap " : "Overlap ");
        buf.append(this.offsetBefore);
        buf.append(" to ");
        buf.append(this.offsetAfter);
        buf.append(", ");
        if (this.dayOfWeek != null) {
            if (this.dayOfMonthIndicator == -1) {
                buf.append(this.dayOfWeek.name());
                buf.append(" on or before last day of ");
                buf.append(this.month.name());
            } else if (this.dayOfMonthIndicator < 0) {
                buf.append(this.dayOfWeek.name());
                buf.append(" on or before last day minus ");
                buf.append((-this.dayOfMonthIndicator) - 1);
                buf.append(" of ");
                buf.append(this.month.name());
            } else {
                buf.append(this.dayOfWeek.name());
                buf.append(" on or after ");
                buf.append(this.month.name());
                buf.append(' ');
                buf.append((int) this.dayOfMonthIndicator);
            }
        } else {
            buf.append(this.month.name());
            buf.append(' ');
            buf.append((int) this.dayOfMonthIndicator);
        }
        buf.append(" at ");
        // Time holds midnight for an end-of-day rule, so 24:00 is printed explicitly.
        buf.append(this.endOfDay ? "24:00" : this.time.toString());
        buf.append(" ");
        buf.append(this.timeDefinition);
        buf.append(", standard offset ");
        buf.append(this.standardOffset);
        buf.append(']');
        return buf.toString();
    }
}
