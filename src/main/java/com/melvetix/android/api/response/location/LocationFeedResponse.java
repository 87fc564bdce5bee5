package com.melvetix.android.api.response.location;

import java.io.Serializable;
import java.util.Date;

/**
 * One post of a location's update feed, with the name of the location that posted it.
 */
public class LocationFeedResponse implements LocationUpdateResponse, Serializable {
    private String locationName;
    private String content;
    private Date date;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

}
