/*
 * Represents a featured location as a LocationResponse built from a small set of stored fields:
 * slug, name, rating, review count, coordinates, label, tag line, star image and a Canada flag.
 * Every other member the interface needs returns a fixed value, such as a null schedule, open
 * today, no delivery and empty image URIs. Equality and hash code use all ten stored fields. The
 * diffing methods build on these: the identifier joins slug and coordinates, and visual
 * equivalence is plain equals.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.Serializable;
import java.util.Objects;

public class FeaturedLocationResponse implements LocationResponse, Serializable {

    private String slug;
    private String name;
    private Float rating;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int reviewCount;
    private Double latitude;
    private Double longitude;
    private String locationLabel;
    private Boolean canadaLP;
    private String tagLine;
    private String starImage;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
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

    public String getLocationLabel() {
        return locationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        this.locationLabel = locationLabel;
    }

    public Boolean getCanadaLP() {
        return canadaLP;
    }

    /**
     * No schedule is held here, so this is always null, and isOpenToday below does not consult it.
     */
    @Override
    public WeekSchedule getSchedule() {
        return null;
    }

    @Override
    public boolean isOpenToday() {
        return true;
    }

    public Boolean getDelivery() {
        return false;
    }

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    @Override
    public Boolean getMarquee() {
        return false;
    }

    @Override
    public Boolean getSponsor() {
        return false;
    }

    /**
     * Returns empty strings, not null, for both image URIs, unlike getSubTitle and getTag, which
     * return null.
     */
    @Override
    public String getHeroImageUri() {
        return "";
    }

    @Override
    public String getLogoImageUri() {
        return "";
    }

    @Override
    public boolean isPremiumLocation() {
        return false;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    /**
     * Returns the same value as getSlug.
     */
    @Override
    public String getDispensarySlug() {
        return slug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeaturedLocationResponse that = (FeaturedLocationResponse) o;
        // Rating, latitude and longitude are boxed, so Objects.equals falls back on Float.equals
        // and Double.equals: NaN matches NaN, while 0.0 and -0.0 differ.
        return reviewCount == that.reviewCount &&
                Objects.equals(slug, that.slug) &&
                Objects.equals(name, that.name) &&
                Objects.equals(rating, that.rating) &&
                Objects.equals(latitude, that.latitude) &&
                Objects.equals(longitude, that.longitude) &&
                Objects.equals(locationLabel, that.locationLabel) &&
                Objects.equals(canadaLP, that.canadaLP) &&
                Objects.equals(tagLine, that.tagLine) &&
                Objects.equals(starImage, that.starImage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(slug, name, rating, reviewCount, latitude, longitude, locationLabel, canadaLP, tagLine, starImage);
    }

    /**
     * Joins three values with underscores by string concatenation; slug "blue" at 40.5, -73.9
     * gives "blue_40.5_-73.9", and a null part appears as the text "null".
     */
    @Override
    public Object getIdentifier() {
        return slug + "_" + latitude + "_" + longitude;
    }

    /**
     * Delegates to equals, so a change in any of the ten fields makes two items differ, and a
     * Diffable of another class is never equivalent.
     */
    @Override
    public boolean visuallyEquivalentTo(Diffable diffable) {
        return equals(diffable);
    }

    @Override
    public String getTag() {
        return null;
    }
}
