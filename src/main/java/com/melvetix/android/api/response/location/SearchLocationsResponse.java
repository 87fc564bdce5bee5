/*
 * Holds a search result that arrives either as raw nearest-location entries or as ready store
 * records, plus facets and a bounding-box flag. convertEntriesToStores turns the first form into
 * the second, after which only stores is populated.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.api.response.common.FacetsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchLocationsResponse implements Serializable {

    private List<SearchLocationsNearestEntry> entries;
    private FacetsResponse facets;
    private List<LocationSearchResponse> stores;
    /**
     * Defaults to true, so it reads true unless it is set otherwise.
     */
    private boolean allWithinBoundingBox = true;

    public List<LocationSearchResponse> getStores() {
        return stores;
    }

    public void setStores(List<LocationSearchResponse> stores) {
        this.stores = stores;
    }

    public boolean hasEntries() {
        return (entries != null && entries.size() > 0);
    }

    public boolean hasStores() {
        return (stores != null && stores.size() > 0);
    }

    /**
     * Requires entries to be non-null. It replaces any existing stores list and then nulls
     * entries, so hasEntries returns false afterwards.
     */
    public void convertEntriesToStores() {
        stores = new ArrayList<>(entries.size());
        for (SearchLocationsNearestEntry entry : entries) {
            stores.add(new LocationSearchResponse(entry));
        }
        entries = null;
    }

    public List<SearchLocationsNearestEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<SearchLocationsNearestEntry> entries) {
        this.entries = entries;
    }

    public boolean areAllWithinBoundingBox() {
        return allWithinBoundingBox;
    }

    public void setAllWithinBoundingBox(boolean allWithinBoundingBox) {
        this.allWithinBoundingBox = allWithinBoundingBox;
    }

    public FacetsResponse getFacets() {
        return facets;
    }

    public void setFacets(FacetsResponse facets) {
        this.facets = facets;
    }
}
