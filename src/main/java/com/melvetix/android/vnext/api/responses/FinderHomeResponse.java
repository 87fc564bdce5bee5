/*
 * Models a home-screen payload made of four sections, each stored as a small wrapper object that
 * holds one entries list. Setters take the wrapper, while getters skip it and return the inner
 * list directly, so callers read plain lists but build or deserialize the response through
 * wrappers. Equality, hashing and toString delegate section by section to the wrappers, which
 * delegate in turn to their ArrayList. Two responses are therefore equal only when every section
 * list holds equal elements in the same order. Every setter returns this, which allows chained
 * construction.
 */
package com.melvetix.android.vnext.api.responses;

import com.melvetix.android.vnext.api.models.finder.FallbackContentItem;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollection;
import com.melvetix.android.vnext.api.models.finder.NearbyDeal;
import com.melvetix.android.vnext.api.models.finder.NearestLocation;

import java.util.ArrayList;

public class FinderHomeResponse {

    /**
     * Each section field stays null until its setter runs, and the matching getter requires it to
     * be set.
     */
    private MobileFeatured mobileFeatured;
    private NearestLocations nearestLocations;
    private NearbyDeals nearbyDeals;
    private FallbackContent fallbackContent;

    /**
     * Returns the wrapper's own list rather than a copy, so changes to it are visible through this
     * response. If the wrapper was never set, the call throws NullPointerException.
     */
    public ArrayList<FeaturedCollection> getMobileFeatured() {
        return mobileFeatured.getEntries();
    }

    /**
     * Keeps the wrapper by reference, so entries set on it later show up through
     * getMobileFeatured.
     */
    public FinderHomeResponse setMobileFeatured(MobileFeatured mobileFeatured) {
        this.mobileFeatured = mobileFeatured;
        return this;
    }

    /**
     * Unwraps the nearest-locations section in the same way as getMobileFeatured, with the same
     * need for the wrapper to be set.
     */
    public ArrayList<NearestLocation> getNearestLocations() {
        return nearestLocations.getEntries();
    }

    public FinderHomeResponse setNearestLocations(NearestLocations nearestLocations) {
        this.nearestLocations = nearestLocations;
        return this;
    }

    /**
     * Unwraps the nearby-deals section; the wrapper must be set before this call.
     */
    public ArrayList<NearbyDeal> getNearbyDeals() {
        return nearbyDeals.getEntries();
    }

    public FinderHomeResponse setNearbyDeals(NearbyDeals nearbyDeals) {
        this.nearbyDeals = nearbyDeals;
        return this;
    }

    /**
     * Unwraps the fallback section; the wrapper must be set before this call.
     */
    public ArrayList<FallbackContentItem> getFallbackContent() {
        return fallbackContent.getEntries();
    }

    public FinderHomeResponse setFallbackContent(FallbackContent fallbackContent) {
        this.fallbackContent = fallbackContent;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinderHomeResponse that = (FinderHomeResponse) o;

        // A section matches when both sides are null or the wrappers compare equal. The first
        // section that does not match ends the check with false.
        if (mobileFeatured != null ? !mobileFeatured.equals(that.mobileFeatured) : that.mobileFeatured != null)
            return false;
        if (nearestLocations != null ? !nearestLocations.equals(that.nearestLocations) : that.nearestLocations != null)
            return false;
        if (nearbyDeals != null ? !nearbyDeals.equals(that.nearbyDeals) : that.nearbyDeals != null)
            return false;
        return fallbackContent != null ? fallbackContent.equals(that.fallbackContent) : that.fallbackContent == null;
    }

    @Override
    public int hashCode() {
        // Combines the four section hashes in declaration order with the 31 multiplier, and a null
        // section adds 0. Example: section hashes 1, 0, 0, 0 give 31, then 961, then 29791.
        int result = mobileFeatured != null ? mobileFeatured.hashCode() : 0;
        result = 31 * result + (nearestLocations != null ? nearestLocations.hashCode() : 0);
        result = 31 * result + (nearbyDeals != null ? nearbyDeals.hashCode() : 0);
        result = 31 * result + (fallbackContent != null ? fallbackContent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the wrappers, whose own toString shows their entries list.
        return "FinderHomeResponse{" +
                "mobileFeatured=" + mobileFeatured +
                ", nearestLocations=" + nearestLocations +
                ", nearbyDeals=" + nearbyDeals +
                ", fallbackContent=" + fallbackContent +
                '}';
    }

    /**
     * Wrapper for the featured section; its entries list is what getMobileFeatured exposes. The
     * other three nested classes have the same shape for their own element types.
     */
    public static class MobileFeatured {

        private ArrayList<FeaturedCollection> entries;

        public ArrayList<FeaturedCollection> getEntries() {
            return entries;
        }

        public MobileFeatured setEntries(ArrayList<FeaturedCollection> entries) {
            this.entries = entries;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MobileFeatured that = (MobileFeatured) o;

            // Delegates to ArrayList.equals, which compares size and then elements in order. A
            // null list is equal only to another null list.
            return entries != null ? entries.equals(that.entries) : that.entries == null;
        }

        @Override
        public int hashCode() {
            // ArrayList.hashCode is derived from the elements in order, so it stays consistent
            // with equals.
            return entries != null ? entries.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "MobileFeatured{" +
                    "entries=" + entries +
                    '}';
        }
    }

    /**
     * Wrapper for the nearest-locations section, read through getNearestLocations.
     */
    public static class NearestLocations {

        private ArrayList<NearestLocation> entries;

        public ArrayList<NearestLocation> getEntries() {
            return entries;
        }

        public NearestLocations setEntries(ArrayList<NearestLocation> entries) {
            this.entries = entries;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NearestLocations that = (NearestLocations) o;

            return entries != null ? entries.equals(that.entries) : that.entries == null;
        }

        @Override
        public int hashCode() {
            return entries != null ? entries.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "NearestLocations{" +
                    "entries=" + entries +
                    '}';
        }
    }

    /**
     * Wrapper for the nearby-deals section. It is typed as ArrayList, unlike the List used by
     * NearbyDealsResponse.
     */
    public static class NearbyDeals {

        private ArrayList<NearbyDeal> entries;

        public ArrayList<NearbyDeal> getEntries() {
            return entries;
        }

        public NearbyDeals setEntries(ArrayList<NearbyDeal> entries) {
            this.entries = entries;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NearbyDeals that = (NearbyDeals) o;

            return entries != null ? entries.equals(that.entries) : that.entries == null;
        }

        @Override
        public int hashCode() {
            return entries != null ? entries.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "NearbyDeals{" +
                    "entries=" + entries +
                    '}';
        }
    }

    /**
     * Wrapper for the fallback section, read through getFallbackContent.
     */
    public static class FallbackContent {

        private ArrayList<FallbackContentItem> entries;

        public ArrayList<FallbackContentItem> getEntries() {
            return entries;
        }

        public FallbackContent setEntries(ArrayList<FallbackContentItem> entries) {
            this.entries = entries;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FallbackContent that = (FallbackContent) o;

            return entries != null ? entries.equals(that.entries) : that.entries == null;
        }

        @Override
        public int hashCode() {
            return entries != null ? entries.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "FallbackContent{" +
                    "entries=" + entries +
                    '}';
        }
    }
}
