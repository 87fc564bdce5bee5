/*
 * Represents one store in location search results. It is either filled field by field through its
 * setters or built from a SearchLocationsNearestEntry by the second constructor, which copies what
 * the entry carries and fills every other field with a fixed default. Getters that implement
 * LocationResponse expose fields under other names, such as getHeroImageUri for the cover photo
 * and getReviewCount for numReviews. Identity rests on id, latitude, longitude and premiumRank
 * only: equals, hashCode and getIdentifier use that same set, and visuallyEquivalentTo defers to
 * equals.
 */
package com.melvetix.android.api.response.location;

import android.text.TextUtils;

import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationSearchResponse implements LocationResponse, Serializable {

    /**
     * premiumRank is kept as text, and isPremiumLocation only tests that it is non-empty.
     */
    private String id, name, locationLabel, tagLine, logo, hours, coverPhoto, customMarker, customMarker2x,
                   premiumRank, slug, address, phone, starImage;
    private Float rating;
    /**
     * Primitive int, so it is 0 when never set, unlike the boxed fields around it, which default
     * to null.
     */
    private int numReviews;
    /**
     * Boxed flags are null when never set. Only isOpenToday maps null to false; the other getters
     * return the field as stored.
     */
    private Boolean openNow, sponsor, ada, creditCards, atm, medical, retail, price1, price2, price3,
                    marquee, delivery, storefront, canadaLP;
    private Date lastMenuUpdate;
    private WeekSchedule schedule;
    private Integer tier, mapMarkerLevel;
    private Double latitude, longitude;
    /**
     * Read through both getDeals and getSpecials and written by both setDeals and setSpecials, so
     * the two pairs share this one list.
     */
    private List<LocationDealResponse> specials;

    public LocationSearchResponse() { }

    /**
     * The entry's star rating and review count are unboxed, so both must be non-null or this
     * throws NullPointerException. A rating of 4.5 becomes 4.5f.
     */
    public LocationSearchResponse(SearchLocationsNearestEntry entry) {
        this.id = entry.getId();
        this.latitude = entry.getLatitude();
        this.longitude = entry.getLongitude();
        this.name = entry.getName();
        this.locationLabel = entry.getFormattedShortLocation();
        this.tagLine = entry.getTagline();
        this.logo = entry.getLogoImage();
        this.hours = entry.getHours();
        this.coverPhoto = entry.getCoverImage();
        this.rating = entry.getStarRating().floatValue();
        this.numReviews = entry.getNumberOfReviews().intValue();
        this.customMarker = entry.getCustomMapMarkerImage();
        this.customMarker2x = entry.getCustomMapMarkerImage();
        this.premiumRank = entry.getPremiumRank();
        this.slug = entry.getSlug();

        // Defaults for fields the search entry doesn't carry
        this.canadaLP = false;
        this.delivery = false;
        // Marker level -1 and tier 200 are the same fixed values for every converted entry and are
        // not read from the entry.
        this.mapMarkerLevel = -1;
        this.tier = 200;
        this.marquee = false;
        this.address = entry.getFormattedShortLocation();
        this.storefront = true;
        // Keeps the hours copied from the entry above only when StringUtils.isNotBlank accepts
        // them; otherwise it stores an empty string.
        this.hours = StringUtils.isNotBlank(this.hours) ? hours : "";
        this.schedule = null;
        this.openNow = false;
        // Set to the epoch instant, time 0, rather than null, so callers always receive a Date
        // object for converted entries.
        this.lastMenuUpdate = new Date(0);
        this.sponsor = false;
        this.ada = false;
        this.creditCards = false;
        this.atm = false;
        this.medical = false;
        this.retail = false;
        this.price1 = false;
        this.price2 = false;
        this.price3 = false;
        // An empty, mutable list rather than null, so deals can be iterated or added without a
        // null check.
        this.specials = new ArrayList<>();
        this.phone = "";
        this.starImage = "";
        this.premiumRank = "";
    }

    public String getPremiumRank() {
        return premiumRank;
    }

    public void setPremiumRank(String premiumRank) {
        this.premiumRank = premiumRank;
    }

    @Override
    public boolean isPremiumLocation() {
        // Requires a non-null value of at least one character, so null gives false, "" gives false
        // and "3" gives true. A blank " " still counts.
        return premiumRank != null && premiumRank.length() > 0;
    }

    public Integer getTier() {
        return tier;
    }

    public void setTier(Integer tier) {
        this.tier = tier;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    @Override
    public WeekSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(WeekSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public boolean isOpenToday() {
        // A null openNow, as left by the no-argument constructor, reads as closed.
        return openNow != null ? openNow : false;
    }

    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    public String getAddress() {
        // Joins address and locationLabel with one space, treating nulls as empty, then trims so a
        // missing part leaves no stray space. For example, "12 Main St" with a null label gives
        // "12 Main St", and two nulls give "". toString is needed because TextUtils.concat returns
        // a CharSequence.
        return TextUtils.concat((address == null ? "" : address), " ", (locationLabel == null ? "" : locationLabel)).toString().trim();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        this.locationLabel = locationLabel;
    }

    @Override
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

    public Date getLastMenuUpdate() {
        return lastMenuUpdate;
    }

    public void setLastMenuUpdate(Date lastMenuUpdate) {
        this.lastMenuUpdate = lastMenuUpdate;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    @Override
    public Boolean getSponsor() {
        return sponsor;
    }

    public void setSponsor(Boolean sponsor) {
        this.sponsor = sponsor;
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

    @Override
    public Boolean getMarquee() {
        return marquee;
    }

    public void setMarquee(Boolean marquee) {
        this.marquee = marquee;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getMedical() {
        return medical;
    }

    public void setMedical(Boolean medical) {
        this.medical = medical;
    }

    public Boolean getRetail() {
        return retail;
    }

    public void setRetail(Boolean retail) {
        this.retail = retail;
    }

    public Boolean getPrice1() {
        return price1;
    }

    public void setPrice1(Boolean price1) {
        this.price1 = price1;
    }

    public Boolean getPrice2() {
        return price2;
    }

    public void setPrice2(Boolean price2) {
        this.price2 = price2;
    }

    public Boolean getPrice3() {
        return price3;
    }

    @Override
    public Boolean getCanadaLP() {
        return canadaLP;
    }

    public void setCanadaLP(Boolean canadaLP) {
        this.canadaLP = canadaLP;
    }

    @Override
    public String getTagLine() {
        return tagLine;
    }

    public void setPrice3(Boolean price3) {
        this.price3 = price3;
    }

    public List<LocationDealResponse> getDeals() {
        return specials;
    }

    public void setDeals(List<LocationDealResponse> deals) {
        this.specials = deals;
    }

    public List<LocationDealResponse> getSpecials() {
        return specials;
    }

    public void setSpecials(List<LocationDealResponse> specials) {
        this.specials = specials;
    }

    public String getCustomMarker() {
        return customMarker;
    }

    public void setCustomMarker(String customMarker) {
        this.customMarker = customMarker;
    }

    public String getCustomMarker2x() {
        return customMarker2x;
    }

    public void setCustomMarker2x(String customMarker2x) {
        this.customMarker2x = customMarker2x;
    }

    public Integer getMapMarkerLevel() {
        return mapMarkerLevel;
    }

    public void setMapMarkerLevel(Integer mapMarkerLevel) {
        this.mapMarkerLevel = mapMarkerLevel;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    @Override
    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    @Override
    public int getReviewCount() {
        return getNumReviews();
    }

    @Override
    public String getDispensarySlug() {
        return this.slug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass, so an instance of a subclass never equals a LocationSearchResponse
        // even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        LocationSearchResponse that = (LocationSearchResponse) o;

        // Double.equals compares exact bit values, so coordinates must match exactly, and 0.0 and
        // -0.0 count as different.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        return premiumRank != null ? premiumRank.equals(that.premiumRank) : that.premiumRank == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, so equal objects
        // hash alike, and a null field adds 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (premiumRank != null ? premiumRank.hashCode() : 0);
        return result;
    }

    @Override
    public String getHeroImageUri() {
        return this.coverPhoto;
    }

    @Override
    public String getLogoImageUri() {
        return this.logo;
    }

    @Override
    public String getTag() {
        // Search results carry no tag or subtitle, so callers must handle null here and in
        // getSubTitle.
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public Object getIdentifier() {
        // String concatenation turns a null field into "null". For example, id "42", latitude
        // 39.7, longitude -104.9 and premiumRank "" give "42_39.7_-104.9_".
        return this.id + "_" + this.latitude + "_" + this.longitude + "_" + this.premiumRank;
    }

    @Override
    public boolean visuallyEquivalentTo(Diffable other) {
        // Only the four identity fields are compared, so a change to name, rating or hours alone
        // is not reported as a visual difference.
        return this.equals(other);
    }
}
