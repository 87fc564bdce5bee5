/*
 * Holds one nearby location's identity, name, logo, coordinates and three flags, with setters that
 * return the object so calls can chain. Identity rests on id alone: equals, hashCode and
 * getIdentifier all use it, so two objects with the same id match even when other fields differ.
 * visuallyEquivalentTo adds the shown fields on top of that, so a list diff treats a same-id item
 * with a new name, logo, position or flag as changed contents. getDispensarySlug hands the slug to
 * the Analyzable.Dispensary side.
 */
package com.melvetix.android.vnext.api.models.finder;

import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.diffutils.Diffable;

/**
 * A dispensary or delivery service near the user, as the finder home's nearby row and map show it.
 * Equal by id.
 */
public class NearestLocation implements Diffable, Analyzable.Dispensary {

    /**
     * The only key for equality, hashing and the diff identifier.
     */
    private String id;
    private String slug;
    private String name;
    private String logoImage;
    private double latitude;
    private double longitude;
    private boolean premium;
    private boolean deliveryOnly;
    private boolean hasReservationsEnabled;

    public String getId() { return id; }
    public NearestLocation setId(String id) { this.id = id; return this; }
    public String getSlug() { return slug; }
    public NearestLocation setSlug(String slug) { this.slug = slug; return this; }
    public String getName() { return name; }
    public NearestLocation setName(String name) { this.name = name; return this; }
    public String getLogoImage() { return logoImage; }
    public NearestLocation setLogoImage(String logoImage) { this.logoImage = logoImage; return this; }
    public double getLatitude() { return latitude; }
    public NearestLocation setLatitude(double latitude) { this.latitude = latitude; return this; }
    public double getLongitude() { return longitude; }
    public NearestLocation setLongitude(double longitude) { this.longitude = longitude; return this; }
    public boolean isPremium() { return premium; }
    public NearestLocation setPremium(boolean premium) { this.premium = premium; return this; }
    public boolean isDeliveryOnly() { return deliveryOnly; }
    public NearestLocation setDeliveryOnly(boolean deliveryOnly) { this.deliveryOnly = deliveryOnly; return this; }
    public boolean isHasReservationsEnabled() { return hasReservationsEnabled; }
    public NearestLocation setHasReservationsEnabled(boolean hasReservationsEnabled) { this.hasReservationsEnabled = hasReservationsEnabled; return this; }

    @Override
    public String getDispensarySlug() {
        return slug;
    }

    @Override
    public Object getIdentifier() {
        return id;
    }

    @Override
    public boolean visuallyEquivalentTo(Diffable other) {
        // Anything that is not a NearestLocation, null included, is never equivalent.
        if (!(other instanceof NearestLocation)) return false;
        NearestLocation that = (NearestLocation) other;
        // Starts from equals, so differing ids fail first. Slug is not compared, so a slug-only
        // change still counts as equivalent. Coordinates use ==, so 0.0 and -0.0 match, but a NaN
        // coordinate never matches.
        return equals(that)
                && (name != null ? name.equals(that.name) : that.name == null)
                && (logoImage != null ? logoImage.equals(that.logoImage) : that.logoImage == null)
                && latitude == that.latitude && longitude == that.longitude
                && premium == that.premium && deliveryOnly == that.deliveryOnly
                && hasReservationsEnabled == that.hasReservationsEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // NearestLocation.
        if (o == null || getClass() != o.getClass()) return false;
        NearestLocation that = (NearestLocation) o;
        // Two null ids count as equal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating null ids as equal.
        return id != null ? id.hashCode() : 0;
    }
}
