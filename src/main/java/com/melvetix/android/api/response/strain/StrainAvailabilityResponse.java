/*
 * Plain Serializable bean of text, numeric and yes/no attributes, each with a getter and setter
 * and no logic between them. Every field is a boxed or reference type, so any of them is null when
 * its value was never set. Callers should null-check the numbers and flags before unboxing them.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;

public class StrainAvailabilityResponse implements Serializable {

    private String name;
    private String tagLine;
    private String slug;
    /**
     * Held as a Double, unlike the Float ratings on the review responses and the float rating on
     * Strain, so moving between them may need a conversion.
     */
    private Double rating;
    /**
     * A null here means the count was never set, while 0 is a real count.
     */
    private Integer numReviews;
    private String locationLabel;
    /**
     * The Boolean flags in this class have three states: TRUE, FALSE, or null when unset.
     * Auto-unboxing a null flag throws NullPointerException.
     */
    private Boolean delivery;
    private Boolean storefront;
    private String logoPath;
    /**
     * This class makes no range check, so whatever is set is returned unchanged.
     */
    private Integer displayLevel;
    private Boolean ada;
    private Boolean creditCards;
    private Boolean atm;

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

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public Integer getNumReviews() {
        return numReviews;
    }

    public void setNumReviews(Integer numReviews) {
        this.numReviews = numReviews;
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        this.locationLabel = locationLabel;
    }

    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public Boolean getStorefront() {
        return storefront;
    }

    public void setStorefront(Boolean storefront) {
        this.storefront = storefront;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public Integer getDisplayLevel() {
        return displayLevel;
    }

    public void setDisplayLevel(Integer displayLevel) {
        this.displayLevel = displayLevel;
    }

    public Boolean getAda() {
        return ada;
    }

    public void setAda(Boolean ada) {
        this.ada = ada;
    }

    public Boolean getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(Boolean creditCards) {
        this.creditCards = creditCards;
    }

    public Boolean getAtm() {
        return atm;
    }

    public void setAtm(Boolean atm) {
        this.atm = atm;
    }
}
