/*
 * Holds one time of day as an hour and a minute; neither is range checked, and both read 0 until
 * set.
 */
package com.melvetix.android.api.response.location;

import java.io.Serializable;

/**
 * A time of day in a location's hours.
 */
public class LocationHour implements Serializable {
    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

}
