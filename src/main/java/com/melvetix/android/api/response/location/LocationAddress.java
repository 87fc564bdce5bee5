/*
 * Holds a postal address in five string parts plus a latitude and longitude. The coordinates are
 * boxed, so a location with no known position keeps them null.
 */
package com.melvetix.android.api.response.location;

import java.io.Serializable;

/**
 * A location's postal address and position.
 */
public class LocationAddress implements Serializable {
    private String line1;
    /**
     * Null when the address has no second line.
     */
    private String line2;
    private String city;
    private String state;
    private String zip;
    /**
     * Boxed Double: null means no position, and unboxing it to double then throws
     * NullPointerException, so check for null before computing distances.
     */
    private Double latitude;
    private Double longitude;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
