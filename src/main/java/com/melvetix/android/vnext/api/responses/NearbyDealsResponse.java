/*
 * Holds a flat list of nearby deals, with a chaining setter and value equality over that list.
 * Unlike the home response, the list is not wrapped in a section object and is typed as List.
 */
package com.melvetix.android.vnext.api.responses;

import com.melvetix.android.vnext.api.models.finder.NearbyDeal;

import java.util.List;

public class NearbyDealsResponse {

    private List<NearbyDeal> entries;

    public List<NearbyDeal> getEntries() {
        return entries;
    }

    public NearbyDealsResponse setEntries(List<NearbyDeal> entries) {
        this.entries = entries;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearbyDealsResponse that = (NearbyDealsResponse) o;

        // Two responses are equal when both lists are null, or when List.equals finds the same
        // elements in the same order.
        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }

    @Override
    public int hashCode() {
        return entries != null ? entries.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NearbyDealsResponse{" +
                "entries=" + entries +
                '}';
    }
}
