/*
 * Describes one day's opening state, mapped through Jackson from JSON whose keys are capitalized:
 * Day, Open, Close and Closed. Absent keys leave day at 0, closed at false and both LocationHour
 * values null.
 */
package com.melvetix.android.api.response.location;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocationHours implements Serializable {
    @JsonProperty("Day")
    private int day;

    @JsonProperty("Close")
    private LocationHour close;

    /**
     * Primitive boolean, so it is never null.
     */
    @JsonProperty("Closed")
    private boolean closed;

    @JsonProperty("Open")
    private LocationHour open;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public LocationHour getOpen() {
        return open;
    }

    public void setOpen(LocationHour open) {
        this.open = open;
    }

    public LocationHour getClose() {
        return close;
    }

    public void setClose(LocationHour close) {
        this.close = close;
    }
}
