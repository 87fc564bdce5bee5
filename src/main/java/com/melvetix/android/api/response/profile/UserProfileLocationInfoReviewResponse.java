/*
 * Holds the name, slug and logo of the location that a profile's review is about; all three are
 * null until set.
 */
package com.melvetix.android.api.response.profile;

import java.io.Serializable;

/**
 * The location a profile's review is about.
 */
public class UserProfileLocationInfoReviewResponse implements Serializable {
    private String name;
    /**
     * The field used to reach the location's own page.
     */
    private String slug;
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
