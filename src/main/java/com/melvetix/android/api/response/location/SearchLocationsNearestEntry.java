/*
 * Carries one nearest-location search hit as a plain data holder, with public fields and matching
 * getters and setters, so values can be read or written either way. SearchLocationsResponse holds
 * a list of these, and convertEntriesToStores passes each one to the LocationSearchResponse
 * constructor. That constructor reads the id, coordinates, name, short location, tagline, images,
 * hours, rating, review count, marker image, premium rank and slug. Every field is a reference
 * type and starts as null.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.vnext.api.models.WeekSchedule;

public class SearchLocationsNearestEntry {

    /**
     * Becomes the store's id, one of the four fields that the store's equals and hashCode compare.
     */
    public String id;

    /**
     * Copied as the same boxed Double, so a null coordinate stays null in the store and still
     * takes part in its equality check.
     */
    public Double latitude;

    public Double longitude;

    public String name;

    /**
     * Conversion copies this value into both address and locationLabel of the resulting store.
     */
    public String formattedShortLocation;

    public String tagline;

    public String logoImage;

    public String hours;

    public WeekSchedule schedule;

    public Boolean openNow;

    public String coverImage;

    /**
     * Must be non-null before conversion, because the LocationSearchResponse constructor unboxes
     * it with floatValue. A Double 4.25 becomes 4.25f.
     */
    public Double starRating;

    /**
     * Must be non-null before conversion, because it is unboxed there with intValue.
     */
    public Integer numberOfReviews;

    public String locationType;

    /**
     * Held as text here, whereas LocationSearchResponse keeps its own mapMarkerLevel as an
     * Integer.
     */
    public String mapMarkerLevel;

    public String customMapMarkerImage;

    public String premiumRank;

    public Integer tier;

    public String slug;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedShortLocation() {
        return formattedShortLocation;
    }

    public void setFormattedShortLocation(String formattedShortLocation) {
        this.formattedShortLocation = formattedShortLocation;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public WeekSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(WeekSchedule schedule) {
        this.schedule = schedule;
    }

    public Boolean getOpenNow() {
        return openNow;
    }

    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public Integer getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(Integer numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getMapMarkerLevel() {
        return mapMarkerLevel;
    }

    public void setMapMarkerLevel(String mapMarkerLevel) {
        this.mapMarkerLevel = mapMarkerLevel;
    }

    public String getCustomMapMarkerImage() {
        return customMapMarkerImage;
    }

    public void setCustomMapMarkerImage(String customMapMarkerImage) {
        this.customMapMarkerImage = customMapMarkerImage;
    }

    public String getPremiumRank() {
        return premiumRank;
    }

    public void setPremiumRank(String premiumRank) {
        this.premiumRank = premiumRank;
    }

    public Integer getTier() {
        return tier;
    }

    public void setTier(Integer tier) {
        this.tier = tier;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
