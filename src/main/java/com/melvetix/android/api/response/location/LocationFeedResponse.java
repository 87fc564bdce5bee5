package com.melvetix.android.api.response.location;

import java.io.Serializable;
import java.util.Date;

/**
 * One post of a location's update feed.
 */
public class LocationFeedResponse implements Serializable {
    private String content;
    private Date date;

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
