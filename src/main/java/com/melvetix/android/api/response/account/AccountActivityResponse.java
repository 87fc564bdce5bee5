/*
 * One activity feed entry with a date, icon, title, text and link, filled through setters. It has
 * no JSON key annotations, unlike the request classes, so any mapping relies on the property names
 * themselves.
 */
package com.melvetix.android.api.response.account;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of the signed-in user's activity feed.
 */
public class AccountActivityResponse implements Serializable {
    /**
     * Held as a Date, so whatever reads the response must turn the server's text into a Date.
     */
    private Date date;
    private String icon;
    private String title;
    private String text;
    /**
     * The link stays as a plain string; nothing here parses or checks it.
     */
    private String url;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
