/*
 * Holds one deal with its text, its own slug and permalink, and the name, slug, icon and position
 * of the location that offers it. As an Analyzable.Deal it reports two keys: getDealSlug returns
 * the deal's slug and getDispensarySlug returns the location's slug. All fields are null until
 * set.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.vnext.services.analytics.Analyzable;
import java.io.Serializable;

/**
 * A deal a location offers.
 */
public class LocationDealResponse implements Analyzable.Deal, Serializable {
    private String title;
    private String details;
    private String locationName;
    private String avatar;
    private String permalink;
    /**
     * This deal's own slug, read by getDealSlug.
     */
    private String slug;
    /**
     * The offering location's slug, read by getDispensarySlug; it is separate from the deal's
     * slug.
     */
    private String locationSlug;
    private String locationIcon;
    /**
     * Boxed, so a deal with no position keeps null here; unboxing it then throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLocationSlug() {
        return locationSlug;
    }

    public void setLocationSlug(String locationSlug) {
        this.locationSlug = locationSlug;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    public void setLocationIcon(String locationIcon) {
        this.locationIcon = locationIcon;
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

    /**
     * Returns locationSlug, not slug, so events are tied to the location that offers the deal;
     * swapping the two getters would credit the wrong item.
     */
    @Override
    public String getDispensarySlug() {
        return locationSlug;
    }

    /**
     * Returns the deal's own slug, the counterpart of getDispensarySlug.
     */
    @Override
    public String getDealSlug() {
        return slug;
    }

}
