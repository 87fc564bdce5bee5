/*
 * Holds the short form of a doctor used in lists: name, slug, tagline, logo, star image, review
 * count, subscription level, address and feature names. DoctorDetailsResponse reuses this shape
 * for a doctor's other locations. Every field defaults to null or 0 until its setter runs.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.location.LocationAddress;
import java.io.Serializable;
import java.util.List;

/**
 * A doctor in a list.
 */
public class DoctorResponse implements Serializable {
    private String name;
    private String slug;
    private String tagLine;
    private String logo;
    private String starImage;
    /**
     * Primitive int, so it reads 0 until set, the same as a doctor with no reviews.
     */
    private int reviewCount;
    /**
     * Stored as a bare int with no range check; any value, negative ones included, is kept as
     * given, and 0 is the unset value.
     */
    private int subscriptionLevel;
    /**
     * Null until set; reading its city or coordinates without checking throws
     * NullPointerException.
     */
    private LocationAddress location;
    /**
     * Returned and stored as the same list object, with no copy in either direction.
     */
    private List<String> features;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getSubscriptionLevel() {
        return subscriptionLevel;
    }

    public void setSubscriptionLevel(int subscriptionLevel) {
        this.subscriptionLevel = subscriptionLevel;
    }

    public LocationAddress getLocation() {
        return location;
    }

    public void setLocation(LocationAddress location) {
        this.location = location;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

}
