/*
 * Holds one global search hit of any kind: generic fields such as title, snippet, images,
 * coordinates, slug and URL, plus listing fields that matter only for store hits. It implements
 * LocationResponse, so a store hit can go wherever a location listing is expected: getName returns
 * title, and the slug serves as the dispensary slug and the diff identifier. No field is checked
 * against itemType, so for other kinds the listing getters return whatever was set, usually null,
 * 0 or false.
 */
package com.melvetix.android.api.response.search;

import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.Serializable;

/**
 * One global search result; itemType says what it is (store, strain, log, content or article).
 */
public class SearchResultResponse implements Serializable, LocationResponse {
    /**
     * Kept as a plain string with no validation; no method in this class reads it.
     */
    private String itemType;
    private String title;
    private String subTitle;
    private String snippet;
    private String tag;
    private String primaryImage;
    private String subImage;
    /**
     * Boxed, so a hit with no position keeps null; unboxing it then throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String slug;
    private String url;
    // A store result (the location selector's search) carries the listing fields of a location.
    private String tagLine;
    private Float rating;
    /**
     * Primitive int, so it reads 0 for every non-store hit and for a store hit with no count set.
     */
    private int reviewCount;
    /**
     * The boxed Boolean flags are null until set, so a check such as if (getDelivery()) throws
     * NullPointerException on a hit that never had the flag.
     */
    private Boolean canadaLP;
    private Boolean delivery;
    private String starImage;
    private Boolean marquee;
    private Boolean sponsor;
    private String heroImageUri;
    private String logoImageUri;
    /**
     * Primitive, so it reads false for any hit where it was never set.
     */
    private boolean premiumLocation;
    private WeekSchedule schedule;
    private boolean openToday;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public String getSubImage() {
        return subImage;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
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

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A store result's name is its title. */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTagLine() {
        return tagLine;
    }

    @Override
    public Float getRating() {
        return rating;
    }

    @Override
    public int getReviewCount() {
        return reviewCount;
    }

    @Override
    public Boolean getCanadaLP() {
        return canadaLP;
    }

    @Override
    public Boolean getDelivery() {
        return delivery;
    }

    @Override
    public String getStarImage() {
        return starImage;
    }

    @Override
    public Boolean getMarquee() {
        return marquee;
    }

    @Override
    public Boolean getSponsor() {
        return sponsor;
    }

    @Override
    public String getHeroImageUri() {
        return heroImageUri;
    }

    @Override
    public String getLogoImageUri() {
        return logoImageUri;
    }

    @Override
    public boolean isPremiumLocation() {
        return premiumLocation;
    }

    @Override
    public WeekSchedule getSchedule() {
        return schedule;
    }

    @Override
    public boolean isOpenToday() {
        return openToday;
    }

    /**
     * Returns slug whatever the itemType, so a strain or article hit gives its own slug here too.
     */
    @Override
    public String getDispensarySlug() {
        return slug;
    }

    /**
     * Two hits with equal slugs give equal identifiers even when their itemType differs.
     */
    @Override
    public Object getIdentifier() {
        return slug;
    }

    /**
     * Counts another object as looking the same only when it is a SearchResultResponse whose
     * identifier is non-null and equals this slug, and whose title matches under Objects.equals.
     * Example: this slug "a", title "X" against one with slug "a", title "X" gives true; with
     * title "Y" it gives false; with a null slug it gives false, even when this slug is null too.
     * Rating, images and open state are not compared, so a change to those alone keeps the two
     * equivalent.
     */
    @Override
    public boolean visuallyEquivalentTo(Diffable object) {
        return object instanceof SearchResultResponse && ((SearchResultResponse) object).getIdentifier() != null
                && ((SearchResultResponse) object).getIdentifier().equals(slug)
                && java.util.Objects.equals(((SearchResultResponse) object).getTitle(), title);
    }
}
