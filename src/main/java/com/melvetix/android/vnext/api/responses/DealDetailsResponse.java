/*
 * Pairs one deal with its store in a mutable holder whose setters return the instance for
 * chaining. Equality and hashing cover both fields and treat null as an ordinary value.
 */
package com.melvetix.android.vnext.api.responses;

import com.melvetix.android.vnext.api.models.Deal;
import com.melvetix.android.vnext.api.models.Store;

public class DealDetailsResponse {

    private Deal deal;
    private Store store;

    public Deal getDeal() {
        return deal;
    }

    public DealDetailsResponse setDeal(Deal deal) {
        this.deal = deal;
        return this;
    }

    public Store getStore() {
        return store;
    }

    public DealDetailsResponse setStore(Store store) {
        this.store = store;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DealDetailsResponse that = (DealDetailsResponse) o;

        // Null-safe compare: two null deals match, but a null and a non-null deal do not.
        if (deal != null ? !deal.equals(that.deal) : that.deal != null) return false;
        return store != null ? store.equals(that.store) : that.store == null;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so a holder with both fields null hashes to 0. The 31
        // multiplier makes swapping the deal and store hashes change the result.
        int result = deal != null ? deal.hashCode() : 0;
        result = 31 * result + (store != null ? store.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DealDetailsResponse{" +
            "deal=" + deal +
            ", store=" + store +
            '}';
    }
}
