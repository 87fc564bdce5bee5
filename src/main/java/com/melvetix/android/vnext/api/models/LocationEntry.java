/*
 * Public mutable fields describe one place on a map, with a distance text that is transient.
 * Equality and hashing use only id, while visuallyEquivalentTo compares a wider set of displayed
 * fields so diffing can tell a changed entry from a new one.
 */
package com.melvetix.android.vnext.api.models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.vnext.support.diffutils.Diffable;

public class LocationEntry implements Diffable {

	public String slug;
	public String id;
	public String name;
	public String tagline;
	public String logoImage;
	public String coverImage;
	public String locationType;
	public String mapMarkerLevel;
	public String customMapMarkerImage;
	public Integer tier;
	public Double latitude;
	public Double longitude;
	public String formattedShortLocation;
	public String hours;
	public Integer numberOfReviews;
	public Double starRating;
	public String premiumRank;
	// Not an API supplied field
	public transient String humanDistanceFromCurrentLocation;

	/**
	 * Two entries with null ids are equal, and hashCode gives 0 for them, matching this rule.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LocationEntry that = (LocationEntry) o;
        return id != null ? id.equals(that.id) : that.id == null;
	}

	@Override
	public int hashCode() {
        return id != null ? id.hashCode() : 0;
	}

	/**
	 * latitude and longitude are boxed, so both must be non-null or unboxing throws
	 * NullPointerException; the same holds for getLocation.
	 */
	public LatLng getPosition() {
		return new LatLng(latitude, longitude);
	}

	public String getTitle() {
		return name;
	}

	public String getSnippet() {
		return tagline;
	}

	/**
	 * Uses a fixed provider name; only latitude and longitude are set on the result.
	 */
	public Location getLocation() {
		Location loc = new Location("melvetix");
		loc.setLatitude(latitude);
		loc.setLongitude(longitude);
		return loc;
	}

	@Override
	public Object getIdentifier() {
		return id;
	}

	@Override
	public boolean visuallyEquivalentTo(Diffable other) {
		if (this == other) return true;
		if (other == null || getClass() != other.getClass()) return false;

		LocationEntry that = (LocationEntry) other;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (logoImage != null ? !logoImage.equals(that.logoImage) : that.logoImage != null) return false;
        if (hours != null ? !hours.equals(that.hours) : that.hours != null) return false;
        if (starRating != null ? !starRating.equals(that.starRating) : that.starRating != null) return false;
        if (numberOfReviews != null ? !numberOfReviews.equals(that.numberOfReviews) : that.numberOfReviews != null) return false;
        if (premiumRank != null ? !premiumRank.equals(that.premiumRank) : that.premiumRank != null) return false;
		return humanDistanceFromCurrentLocation != null ? humanDistanceFromCurrentLocation.equals(that.humanDistanceFromCurrentLocation) : that.humanDistanceFromCurrentLocation == null;
	}
}
