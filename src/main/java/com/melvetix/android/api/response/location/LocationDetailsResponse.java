/*
 * Holds the full detail record for one location as a serializable bean: identity and address,
 * amenity flags, ratings by category, photos, deals, feed updates, opening data and social links.
 * It implements LocationResponse by mapping interface members onto stored fields: logo becomes the
 * logo URI, coverPhoto the hero URI, and openNow sits behind isOpenToday. Marquee, sponsor and
 * premium are fixed false, and subtitle and tag are null. Some data has two names, because the
 * deals accessors and the specials accessors read and write the same fields. Equality, hashing and
 * the diff identifier all rest on id, latitude and longitude alone.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Silences unused-member warnings for the whole class, covering every field and accessor below.
 */
@SuppressWarnings("unused")
public class LocationDetailsResponse implements LocationResponse, Serializable {

    /**
     * Boxed, so it may be null; equals, hashCode and getIdentifier all accept a null id without
     * throwing.
     */
    private Integer id;
    private String slug;
    private String name;
    private Boolean atm;
    private Boolean creditCards;
    private Boolean veteranDiscount;
    private Boolean ada;
    private Boolean delivery;
    private Boolean retail;
    private Boolean medical;
    /**
     * Backing list for both getSpecialsList and getDealsList; setting it through either name
     * replaces it for both.
     */
    private List<LocationDealResponse> specialsList;
    private List<LocationFeedResponse> updates;
    /**
     * The count fields are primitive ints, so an absent value reads as 0, and they are stored on
     * their own rather than derived from the sizes of the lists.
     */
    private int updateCount;
    private int specialsCount;
    /**
     * Shared by getDeals/setDeals and getSpecials/setSpecials, so whichever setter runs last
     * decides the value.
     */
    private Boolean specials;
    private String logo;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private PhoneNumber phone;
    private Boolean approved;
    /**
     * Free-text hours are stored beside the structured schedule, and nothing in this class keeps
     * the two in step.
     */
    private String hours;
    private WeekSchedule schedule;
    /**
     * Read only through isOpenToday, which turns null into false; no plain getter exists for it.
     */
    private Boolean openNow;
    private String website;
    private String blurb;
    private Date lastMenuUpdate;
    /**
     * A boxed Long, unlike the int counts, so the follower count can be null rather than 0.
     */
    private Long followerCount;
    private Float rating;
    private Float meds;
    private Float service;
    private Float atmosphere;
    private int reviewCount;
    private Double latitude;
    private Double longitude;
    private List<String> photos;
    private int photoCount;
    private String permalink;
    private Boolean price1;
    private Boolean price2;
    private Boolean price3;
    private Boolean menu;
    private Boolean canadaLP;
    private String coverPhoto;
    private String tagLine;
    private String tagLineBlurb;
    private String facebookUrl;
    private String twitterUrl;
    private String googlePlusUrl;
    private String pinterestUrl;
    private String tumblrUrl;
    private String instagramUrl;
    /**
     * The field keeps the "is" prefix, while its accessors are getIsInfoOnlyListing and
     * setIsInfoOnlyListing.
     */
    private Boolean isInfoOnlyListing;
    private String starImage;
    private Boolean storefront;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAtm() {
        return atm;
    }

    public void setAtm(Boolean atm) {
        this.atm = atm;
    }

    public Boolean getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(Boolean creditCards) {
        this.creditCards = creditCards;
    }

    public Boolean getVeteranDiscount() {
        return veteranDiscount;
    }

    public void setVeteranDiscount(Boolean veteranDiscount) {
        this.veteranDiscount = veteranDiscount;
    }

    public Boolean getAda() {
        return ada;
    }

    public void setAda(Boolean ada) {
        this.ada = ada;
    }

    @Override
    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public Boolean getRetail() {
        return retail;
    }

    public void setRetail(Boolean retail) {
        this.retail = retail;
    }

    public Boolean getMedical() {
        return medical;
    }

    public void setMedical(Boolean medical) {
        this.medical = medical;
    }

    public Boolean getStorefront() {
        return storefront;
    }

    public void setStorefront(Boolean storefront) {
        this.storefront = storefront;
    }

    /**
     * Alias of getSpecials: both return the specials field.
     */
    public Boolean getDeals() {
        return specials;
    }

    public void setDeals(Boolean deals) {
        this.specials = deals;
    }

    public Boolean getSpecials() {
        return specials;
    }

    public void setSpecials(Boolean specials) {
        this.specials = specials;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public void setPhone(PhoneNumber phone) {
        this.phone = phone;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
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

    /**
     * Unboxes without risk of a null error: null and false both give false, and only a stored true
     * gives true.
     */
    public boolean isOpenToday() {
        return openNow != null && openNow;
    }

    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getBlurb() {
        return blurb;
    }

    public void setBlurb(String blurb) {
        this.blurb = blurb;
    }

    public Date getLastMenuUpdate() {
        return lastMenuUpdate;
    }

    public void setLastMenuUpdate(Date lastMenuUpdate) {
        this.lastMenuUpdate = lastMenuUpdate;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Float getMeds() {
        return meds;
    }

    public void setMeds(Float meds) {
        this.meds = meds;
    }

    public Float getService() {
        return service;
    }

    public void setService(Float service) {
        this.service = service;
    }

    public Float getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(Float atmosphere) {
        this.atmosphere = atmosphere;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Long followerCount) {
        this.followerCount = followerCount;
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

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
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

    public void setPrice3(Boolean price3) {
        this.price3 = price3;
    }

    public Boolean getMenu() {
        return menu;
    }

    public void setMenu(Boolean menu) {
        this.menu = menu;
    }

    @Override
    public Boolean getCanadaLP() {
        return canadaLP;
    }

    public void setCanadaLP(Boolean canadaLP) {
        this.canadaLP = canadaLP;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getTagLineBlurb() {
        return tagLineBlurb;
    }

    public void setTagLineBlurb(String tagLineBlurb) {
        this.tagLineBlurb = tagLineBlurb;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    public void setGooglePlusUrl(String googlePlusUrl) {
        this.googlePlusUrl = googlePlusUrl;
    }

    public String getPinterestUrl() {
        return pinterestUrl;
    }

    public void setPinterestUrl(String pinterestUrl) {
        this.pinterestUrl = pinterestUrl;
    }

    public String getTumblrUrl() {
        return tumblrUrl;
    }

    public void setTumblrUrl(String tumblrUrl) {
        this.tumblrUrl = tumblrUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public Boolean getIsInfoOnlyListing() {
        return isInfoOnlyListing;
    }

    /**
     * The assignment needs no "this." because the parameter name differs from the field name.
     */
    public void setIsInfoOnlyListing(Boolean infoOnlyListing) {
        isInfoOnlyListing = infoOnlyListing;
    }

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    /**
     * Alias of getSpecialsList, returning the same list reference.
     */
    public List<LocationDealResponse> getDealsList() {
        return specialsList;
    }

    public void setDealsList(List<LocationDealResponse> dealsList) {
        this.specialsList = dealsList;
    }

    public List<LocationDealResponse> getSpecialsList() {
        return specialsList;
    }

    public void setSpecialsList(List<LocationDealResponse> specialsList) {
        this.specialsList = specialsList;
    }

    public List<LocationFeedResponse> getUpdates() {
        return updates;
    }

    public void setUpdates(List<LocationFeedResponse> updates) {
        this.updates = updates;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    /**
     * Boxes the int specialsCount, so it never returns null.
     */
    public Integer getDealsCount() {
        return specialsCount;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException; any non-null value
     * becomes specialsCount, the same field setSpecialsCount writes.
     */
    public void setDealsCount(Integer dealsCount) {
        this.specialsCount = dealsCount;
    }

    public int getSpecialsCount() {
        return specialsCount;
    }

    public void setSpecialsCount(int specialsCount) {
        this.specialsCount = specialsCount;
    }

    /**
     * Maps the interface's logo URI to the stored logo, so a missing logo gives null here, unlike
     * the empty string FeaturedLocationResponse returns.
     */
    @Override
    public String getLogoImageUri() {
        return logo;
    }

    /**
     * Uses coverPhoto as the hero image, with null passed through unchanged.
     */
    @Override
    public String getHeroImageUri() {
        return coverPhoto;
    }

    @Override
    public Boolean getMarquee() {
        return false;
    }

    /**
     * Passes this whole object to FormatUtils.formatAddress, so the text is built on each call
     * instead of being stored.
     */
    public String getAddress() {
        return FormatUtils.formatAddress(this);
    }

    @Override
    public Boolean getSponsor() {
        return false;
    }

    @Override
    public boolean isPremiumLocation() {
        return false;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getDispensarySlug() {
        return slug;
    }

    /**
     * Compares only id, latitude and longitude: two records with the same id and coordinates are
     * equal even when name, rating, deals or any other field differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationDetailsResponse that = (LocationDetailsResponse) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(latitude, that.latitude) &&
                Objects.equals(longitude, that.longitude);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, latitude, longitude);
    }

    /**
     * Joins id and coordinates with underscores; id 42 at 47.6, -122.3 gives "42_47.6_-122.3", and
     * a null part shows as "null".
     */
    @Override
    public Object getIdentifier() {
        return id + "_" + latitude + "_" + longitude;
    }

    /**
     * Delegates to equals, so changes to fields other than id and coordinates, such as a new
     * rating or name, still count as visually equivalent.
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
