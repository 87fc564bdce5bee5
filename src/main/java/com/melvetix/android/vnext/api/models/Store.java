/*
 * Mutable model of one store listing: identity, display text, ratings, images, location, phone,
 * weekly schedule and deals. Every setter returns this, so a Store can be built with chained
 * calls. Through its interfaces it supplies the slug to Analyzable.Dispensary and, for Diffable,
 * the id plus a full-field equality check. Java serialization writes the ordinary fields by
 * default. The three image Uris are carried separately as strings by writeObject and readObject,
 * which must stay in step.
 */
package com.melvetix.android.vnext.api.models;

import android.net.Uri;

import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Store implements Analyzable.Dispensary, Diffable, Serializable {
    /**
     * Returned by getIdentifier, so the diffing code matches items on it; equality still compares
     * every field.
     */
    private String id;

    /**
     * Also exposed unchanged through getDispensarySlug.
     */
    private String slug;

    private String name;
    private String tagline;
    private double starRating;
    private int numberOfReviews;

    /**
     * android.net.Uri is Parcelable rather than java.io.Serializable, so these three are transient
     * and travel as strings through writeObject and readObject. A new Uri field needs the same
     * handling in both methods.
     */
    private transient Uri logoImage;
    private transient Uri coverImage;
    private transient Uri featuredImageUrl;

    private LocationType locationType;
    private String address1;
    private String address2;
    private String formattedShortLocation;
    private double latitude;
    private double longitude;

    /**
     * Its equality covers both its display and dialable strings, and that result feeds into
     * Store.equals.
     */
    private PhoneNumber phone;
    /**
     * Compared through WeekSchedule.equals, which checks both its days array and its seven named
     * day fields.
     */
    private WeekSchedule schedule;

    private String hours;

    private MapMarkerLevel mapMarkerLevel;

    private int tier;

    /**
     * List equality goes element by element in order, so merely reordering deals makes two stores
     * unequal.
     */
    private List<Deal> deals;

    public String getId() {
        return id;
    }

    /**
     * Setters return this for chaining, e.g. new Store().setId(id).setName(name); nothing is
     * validated or copied.
     */
    public Store setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Store setName(String name) {
        this.name = name;
        return this;
    }

    public String getSlug() {
        return slug;
    }

    public Store setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public String getTagline() {
        return tagline;
    }

    public Store setTagline(String tagline) {
        this.tagline = tagline;
        return this;
    }

    public double getStarRating() {
        return starRating;
    }

    public Store setStarRating(double starRating) {
        this.starRating = starRating;
        return this;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public Store setNumberOfReviews(int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
        return this;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public Store setPhone(PhoneNumber phone) {
        this.phone = phone;
        return this;
    }

    public WeekSchedule getSchedule() {
        return schedule;
    }

    public Store setSchedule(WeekSchedule schedule) {
        this.schedule = schedule;
        return this;
    }

    public String getHours() {
        return hours;
    }

    public Store setHours(String hours) {
        this.hours = hours;
        return this;
    }

    public Uri getLogoImage() {
        return logoImage;
    }

    public Store setLogoImage(Uri logoImage) {
        this.logoImage = logoImage;
        return this;
    }

    public Uri getCoverImage() {
        return coverImage;
    }

    public Store setCoverImage(Uri coverImage) {
        this.coverImage = coverImage;
        return this;
    }

    public Uri getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public Store setFeaturedImageUrl(Uri featuredImageUrl) {
        this.featuredImageUrl = featuredImageUrl;
        return this;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public Store setLocationType(LocationType locationType) {
        this.locationType = locationType;
        return this;
    }

    public String getAddress1() {
        return address1;
    }

    public Store setAddress1(String address1) {
        this.address1 = address1;
        return this;
    }

    public String getAddress2() {
        return address2;
    }

    public Store setAddress2(String address2) {
        this.address2 = address2;
        return this;
    }

    public String getFormattedShortLocation() {
        return formattedShortLocation;
    }

    public Store setFormattedShortLocation(String formattedShortLocation) {
        this.formattedShortLocation = formattedShortLocation;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public Store setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public Store setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public int getTier() {
        return tier;
    }

    public Store setTier(int tier) {
        this.tier = tier;
        return this;
    }

    public MapMarkerLevel getMapMarkerLevel() {
        return mapMarkerLevel;
    }

    public Store setMapMarkerLevel(MapMarkerLevel mapMarkerLevel) {
        this.mapMarkerLevel = mapMarkerLevel;
        return this;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public Store setDeals(List<Deal> deals) {
        this.deals = deals;
        return this;
    }

    @Override
    public String getDispensarySlug() {
        return slug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;
        // Doubles go through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        // locationType and mapMarkerLevel are compared by reference with ==. The image Uris are
        // included, so a changed image URL alone makes two stores unequal.
        return Double.compare(store.starRating, starRating) == 0 &&
                numberOfReviews == store.numberOfReviews &&
                Double.compare(store.latitude, latitude) == 0 &&
                Double.compare(store.longitude, longitude) == 0 &&
                tier == store.tier &&
                Objects.equals(id, store.id) &&
                Objects.equals(name, store.name) &&
                Objects.equals(tagline, store.tagline) &&
                Objects.equals(slug, store.slug) &&
                Objects.equals(phone, store.phone) &&
                Objects.equals(schedule, store.schedule) &&
                Objects.equals(hours, store.hours) &&
                Objects.equals(logoImage, store.logoImage) &&
                Objects.equals(coverImage, store.coverImage) &&
                Objects.equals(featuredImageUrl, store.featuredImageUrl) &&
                locationType == store.locationType &&
                Objects.equals(address1, store.address1) &&
                Objects.equals(address2, store.address2) &&
                Objects.equals(formattedShortLocation, store.formattedShortLocation) &&
                mapMarkerLevel == store.mapMarkerLevel &&
                Objects.equals(deals, store.deals);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equals compares, so equal stores hash alike. Boxed
        // doubles hash consistently with Double.compare.
        return Objects.hash(id, name, tagline, slug, starRating, numberOfReviews, phone, schedule, hours, logoImage, coverImage, featuredImageUrl, locationType, address1, address2, formattedShortLocation, latitude, longitude, tier, mapMarkerLevel, deals);
    }

    @Override
    public String toString() {
        // Lists every field, with nested objects shown through their own toString and the Uris as
        // their string form.
        return "Store{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tagline='" + tagline + '\'' +
                ", slug='" + slug + '\'' +
                ", starRating=" + starRating +
                ", numberOfReviews=" + numberOfReviews +
                ", phone=" + phone +
                ", schedule=" + schedule +
                ", hours='" + hours + '\'' +
                ", logoImage=" + logoImage +
                ", coverImage=" + coverImage +
                ", featuredImageUrl=" + featuredImageUrl +
                ", locationType=" + locationType +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", formattedShortLocation='" + formattedShortLocation + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", tier=" + tier +
                ", mapMarkerLevel=" + mapMarkerLevel +
                ", deals=" + deals +
                '}';
    }

    @Override
    public Object getIdentifier() {
        // A null id is returned as is.
        return id;
    }

    @Override
    public boolean visuallyEquivalentTo(Diffable other) {
        // Delegates to equals, so any field difference, not only one shown on screen, counts as a
        // visual change. A Diffable of another class is never equivalent, because equals checks
        // getClass.
        return equals(other);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes all non-transient fields first. The three strings follow in the fixed order logo,
        // cover, featured, with null written for a missing Uri.
        out.defaultWriteObject();
        out.writeObject(logoImage == null ? null : logoImage.toString());
        out.writeObject(coverImage == null ? null : coverImage.toString());
        out.writeObject(featuredImageUrl == null ? null : featuredImageUrl.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must read in exactly the order writeObject wrote: the default fields, then the logo,
        // cover and featured strings.
        in.defaultReadObject();
        logoImage = toUri((String) in.readObject());
        coverImage = toUri((String) in.readObject());
        featuredImageUrl = toUri((String) in.readObject());
    }

    private static Uri toUri(String value) {
        // Null maps back to null, so an absent image survives a round trip.
        return value == null ? null : Uri.parse(value);
    }
}
