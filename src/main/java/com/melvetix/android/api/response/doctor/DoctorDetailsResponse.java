/*
 * Holds the full listing of one doctor: text, images, phone, address, opening hours, feature and
 * pricing lists, photos, and the same doctor's other locations as DoctorResponse rows.
 * Implementing Analyzable.Dispensary, it passes on its own slug, so analytics code can read the
 * listing's key through that interface. Fields are filled only through setters and default to null
 * or 0. Each list getter returns the stored list itself, so a change made through a returned list
 * shows up in this object.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.common.Photo;
import com.melvetix.android.api.response.location.LocationAddress;
import com.melvetix.android.api.response.location.LocationHours;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.melvetix.android.vnext.services.analytics.Analyzable;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's page.
 */
public class DoctorDetailsResponse implements Serializable, Analyzable.Dispensary {
    private String name;
    private String slug;
    private String description;
    private String logo;
    private String coverPhoto;
    private String starImage;
    private String permalink;
    private PhoneNumber phone;
    /**
     * Primitive int, so it reads 0 until set; an absent count cannot be told apart from zero
     * reviews.
     */
    private int reviewCount;
    private LocationAddress location;
    /**
     * Null until set; code that loops over the hours must check for null first.
     */
    private List<LocationHours> hours;
    private List<String> features;
    private List<String> pricing;
    /**
     * Holds items through the Photo interface, so entries such as DoctorPhotoResponse fit here.
     */
    private List<Photo> photos;
    /**
     * Each entry uses the shorter list-row shape, DoctorResponse, not another full
     * DoctorDetailsResponse, so nesting stops after one level.
     */
    private List<DoctorResponse> otherLocations;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public void setPhone(PhoneNumber phone) {
        this.phone = phone;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public LocationAddress getLocation() {
        return location;
    }

    public void setLocation(LocationAddress location) {
        this.location = location;
    }

    public List<LocationHours> getHours() {
        return hours;
    }

    public void setHours(List<LocationHours> hours) {
        this.hours = hours;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<String> getPricing() {
        return pricing;
    }

    public void setPricing(List<String> pricing) {
        this.pricing = pricing;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<DoctorResponse> getOtherLocations() {
        return otherLocations;
    }

    public void setOtherLocations(List<DoctorResponse> otherLocations) {
        this.otherLocations = otherLocations;
    }


    /**
     * Goes through getSlug and not the field, so a subclass that overrides getSlug changes the
     * analytics slug too; returns null when no slug was set.
     */
    @Override
    public String getDispensarySlug() {
        return getSlug();
    }
}
