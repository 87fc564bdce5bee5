/*
 * Holds the image, name, slug and logo of the location that sponsors a strain. It exposes the slug
 * a second time as getDispensarySlug for Analyzable.Dispensary.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.vnext.services.analytics.Analyzable;

import java.io.Serializable;

/**
 * The location that sponsors a strain.
 */
public class StrainSponsorResponse implements Serializable, Analyzable.Dispensary {
    private String image;
    private String locationName;
    private String locationSlug;
    private String locationLogo;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationSlug() {
        return locationSlug;
    }

    public void setLocationSlug(String locationSlug) {
        this.locationSlug = locationSlug;
    }

    public String getLocationLogo() {
        return locationLogo;
    }

    public void setLocationLogo(String locationLogo) {
        this.locationLogo = locationLogo;
    }


    /**
     * Goes through getLocationSlug rather than the field, so a subclass that overrides that getter
     * changes this result too. Both read null until a slug is set.
     */
    @Override
    public String getDispensarySlug() {
        return getLocationSlug();
    }
}
